/*
 * Turns the window's keep-screen-on flag on or off to match a boxed Boolean.
 */
package com.google.android.gms.internal.measurement;

import android.view.Window;
import android.view.WindowManager;

/**
 * Keeps the screen on while the guide shows (p).
 */
public final class g4_2 {
    private g4_2() {
    }

    public static void p(Window window, Boolean guideShown) {
        // Unboxing here means a null flag throws NullPointerException.
        if (guideShown) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
