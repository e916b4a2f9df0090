/*
 * Tests c_2 in two roles. As a concatenating adapter's controller, it maps global positions to
 * nested wrappers and shifts each wrapper's range notifications by the items before it. It also
 * folds the wrappers' restoration policies into the concat adapter's policy. Built from an
 * activity, it reads styles from the theme.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.Paint;

import com.ixvolia.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o1.h_2;
import o1.k0_2;
import o1.q1_2;
import o1.s0_2;
import o1.t0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConcatAdapterStateTest {
    private final h_2 concat = new h_2();
    private final c_2 controller = new c_2(concat);
    private final k0_2 first = new k0_2(new s0_2(), 3);
    private final k0_2 second = new k0_2(new s0_2(), 5);
    private final k0_2 third = new k0_2(new s0_2(), 2);

    /**
     * Counts 3, 5 and 2 place the wrappers at global starts 0, 3 and 8, with 10 items in all.
     */
    private List wrappers() {
        List wrappers = (List) controller.e;
        wrappers.addAll(Arrays.asList(first, second, third));
        return wrappers;
    }

    @Test
    public void globalPositionsMapToWrapperAndLocalPosition() {
        wrappers();
        // b gives a wrapper's start: third follows 3 + 5 items, and a wrapper outside the list
        // gets the total, 10.
        assertEquals(8, controller.b(third));
        assertEquals(10, controller.b(new k0_2(new s0_2(), 1)));
        // Position 4 falls in second (3 to 7) at local 4 - 3 = 1; position 9 falls in third (8 to
        // 9) at 9 - 8 = 1.
        l0.a_2 found = controller.c(4);
        assertSame(second, found.c);
        assertEquals(1, found.a);
        l0.a_2 next = controller.c(9);
        assertNotSame(found, next);
        assertSame(third, next.c);
        assertEquals(1, next.a);
        try {
            // 10 is one past the last item, so no wrapper holds it.
            controller.c(10);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Cannot find wrapper for 10", expected.getMessage());
        }
        try {
            // A holder that no nested adapter bound is an illegal state.
            controller.d(new q1_2());
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void notificationsAreShiftedAndRestorationStateCombined() {
        wrappers();
        final List<String> seen = new ArrayList<>();
        concat.a.registerObserver(new t0_2.Observer() {
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                seen.add("changed " + positionStart + " " + itemCount + " " + payload);
            }

            public void onItemMoved(int fromPosition, int toPosition) {
                seen.add("moved " + fromPosition + " " + toPosition);
            }

            public void onItemRangeInserted(int positionStart, int itemCount) {
                seen.add("inserted " + positionStart + " " + itemCount);
            }
        });
        // Local positions gain the wrapper's start: second's 1 becomes 4, third's move 0 to 1
        // becomes 8 to 9, and first's 0 stays 0.
        controller.e(second, 1, 2, "p");
        controller.f(third, 0, 1);
        controller.g(first, 0, 4);
        assertEquals(Arrays.asList("changed 4 2 p", "moved 8 9", "inserted 0 4"), seen);

        // Policy 2 only prevents while empty; third still holds 2 items, so the result stays 1.
        third.c.n(2);
        controller.a();
        assertEquals(1, concat.c);
        // With third empty, its policy 2 takes hold and the concat adapter prevents, 3.
        third.e = 0;
        controller.a();
        assertEquals(3, concat.c);
        third.c.n(1);
        // Policy 3 prevents whatever the count; once every wrapper is back at 1, restoration is
        // allowed again.
        second.c.n(3);
        controller.a();
        assertEquals(3, concat.c);
        second.c.n(1);
        controller.a();
        assertEquals(1, concat.c);
    }

    @Test
    public void calendarStylesAreReadFromTheAppTheme() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        c_2 styles = new c_2(activity);
        assertEquals(activity.getColor(R.color.text_dark), ((ColorStateList) styles.a).getDefaultColor());
        assertEquals(activity.getColor(R.color.divider), ((Paint) styles.h).getColor());
    }
}
