package androidx.emoji2.text;

import android.content.Context;

/**
 * The app's context and its strings, for the view model.
 */
public final class q_2 {
    public final Context s;

    public q_2(Context context) {
        this.s = context;
    }

    public final String f(int id) {
        return this.s.getString(id);
    }
}
