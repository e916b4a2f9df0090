/*
 * Wraps one MainActivity in a final field that is set once at construction.
 */
package app.main.handlers;

import com.ixvolia.android.view.main.MainActivity;

public final class ActivityHolder {

    public final MainActivity activity;

    public ActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

}
