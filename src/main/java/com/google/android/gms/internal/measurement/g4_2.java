package com.google.android.gms.internal.measurement;

import android.app.Application;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.Contexts;

/**
 * Helpers of the Hilt-generated code and the main screen: f = an entry point of a component
 * holder, g = the application of a context, p = keeps the screen on while the guide shows.
 */
public final class g4_2 {
    private g4_2() {
    }

    public static <T> T f(Object component, Class<T> entryPoint) {
        return EntryPoints.get(component, entryPoint);
    }

    public static Application g(Context context) {
        return Contexts.getApplication(context);
    }

    public static void p(Window window, Boolean guideShown) {
        if (guideShown) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
