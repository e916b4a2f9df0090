package n0;

import android.view.WindowInsetsController;

/**
 * The system bars' light appearance turned off: x for the status bar, s for the navigation bar.
 */
public final class s1_2 {
    private s1_2() {
    }

    public static void x(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void s(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
