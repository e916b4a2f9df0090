package c0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * A colour resource of a context (ContextCompat.getColor).
 */
public final class d_2 {
    private d_2() {
    }

    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
