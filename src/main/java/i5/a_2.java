package i5;

import com.ixvolia.android.R;

/**
 * The styleable the calendar's style is read with (res/values/attrs.xml).
 */
public final class a_2 {
    public static final int[] k = R.styleable.MaterialCalendar;

    private a_2() {
    }
}
