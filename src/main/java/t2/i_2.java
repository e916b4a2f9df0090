package t2;

import android.content.Context;
import android.util.TypedValue;

/**
 * Theme attribute lookups.
 */
public final class i_2 {
    private i_2() {
    }

    /** The theme's value for attr; a theme that lacks it is an error naming the component. */
    public static TypedValue q(int attr, Context context, String componentName) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value;
        }
        throw new IllegalArgumentException(componentName + " needs the theme attribute "
                + context.getResources().getResourceName(attr) + " to be set.");
    }
}
