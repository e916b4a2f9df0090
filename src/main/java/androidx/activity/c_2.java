/*
 * Wraps an activity as a no-argument function; each call reports the activity fully drawn and
 * returns null.
 */
package androidx.activity;

import androidx.fragment.app.FragmentActivity;

public final class c_2 implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity s;

    public c_2(FragmentActivity activity) {
        this.s = activity;
    }

    @Override
    public final Object invoke() {
        this.s.reportFullyDrawn();
        return null;
    }
}
