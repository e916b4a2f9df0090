package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/**
 * The calendar's item styles.
 */
public final class r_2 {
    private r_2() {
    }

    /** The text colours of the item style styleResId; null when the calendar style names none. */
    public static ColorStateList b(Context context, int styleResId) {
        if (styleResId == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(styleResId, new int[] {android.R.attr.textColor});
        ColorStateList textColor = a.getColorStateList(0);
        a.recycle();
        return textColor;
    }
}
