package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.main.handlers.GeneratedComponentActivity;

/**
 * Injects the activity once its context is available (1, the only selector in use): builds its
 * Hilt component once.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final GeneratedComponentActivity activity;
    public final int selector;

    public ContextListener(GeneratedComponentActivity activity, int selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            this.activity.injected = true;
            this.activity.generatedComponent();
        }
    }
}
