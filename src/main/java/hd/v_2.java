/*
 * Reads the colour state list at index from styled attributes. TypedArray returns null when that
 * index holds no value.
 */
package hd;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/**
 * Colour lookups in styled attributes.
 */
public final class v_2 {
    private v_2() {
    }

    public static ColorStateList i(Context context, TypedArray attributes, int index) {
        return attributes.getColorStateList(index);
    }
}
