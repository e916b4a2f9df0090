/*
 * Checks that invoking c_2 on an activity reports it fully drawn through the activity's
 * FullyDrawnReporter and returns null.
 */
package androidx.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullyDrawnCallbackTest {
    @Test
    public void invokingReportsTheActivityFullyDrawn() {
        // setup() takes the activity through create, start and resume, and nothing has been
        // reported at that point.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertFalse(activity.getFullyDrawnReporter().isFullyDrawnReported());
        assertNull(new c_2(activity).invoke());
        assertTrue(activity.getFullyDrawnReporter().isFullyDrawnReported());
    }
}
