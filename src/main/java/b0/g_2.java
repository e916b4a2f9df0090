package b0;

import android.util.TypedValue;

/**
 * The scratch value the resource helpers share per thread.
 */
public final class g_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();

    private g_2() {
    }
}
