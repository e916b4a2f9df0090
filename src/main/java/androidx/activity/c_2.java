package androidx.activity;

import androidx.fragment.app.d0_2;

/**
 * Callback that reports the activity as fully drawn, returning null.
 */
public final class c_2 implements gd.a_2 {
    public final k_2 s;

    public c_2(d0_2 activity) {
        this.s = activity;
    }

    @Override
    public final Object invoke() {
        this.s.reportFullyDrawn();
        return null;
    }
}
