/*
 * Eight untyped fields serve whichever role the constructor sets up: a plain field holder (a_2
 * fills one while reading a media description), a set of calendar styles read from the theme, or
 * the bookkeeping of an adapter that concatenates nested adapters. The instance methods only fit
 * the last role. They walk the ordered wrapper list in e, summing each wrapper's item count from
 * its own e field. This turns global positions into nested ones and back, and relays nested change
 * events to the owning adapter held in a.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.appcompat.widget.r_2;

import com.google.android.gms.internal.measurement.d6_2;
import com.google.android.material.datepicker.k_2;
import com.ixvolia.android.R;

import hd.v_2;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

import o1.g_2;
import o1.h_2;
import o1.k0_2;
import o1.q1_2;
import o1.s0_2;
import o1.u1_2;

import t2.i_2;

public final class c_2 {
    public Object a;
    public Object g;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object h;

    public c_2() {
    }

    /**
     * Stores the eight arguments in order without checking them.
     */
    public c_2(String a, String b, ArrayList c, String d, String e, String f, String g, d6_2 h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public c_2(Context context) {
        // A missing resource id becomes 0 before it is passed to r_2.b.
        TypedArray a = context.obtainStyledAttributes(i_2.q(R.attr.materialCalendarStyle, context, k_2.class.getCanonicalName()).data, i5.a_2.k);
        this.a = r_2.b(context, a.getResourceId(3, 0));
        this.g = r_2.b(context, a.getResourceId(1, 0));
        this.b = r_2.b(context, a.getResourceId(2, 0));
        this.c = r_2.b(context, a.getResourceId(4, 0));
        ColorStateList bgColor = v_2.i(context, a, 6);
        this.d = r_2.b(context, a.getResourceId(8, 0));
        this.e = r_2.b(context, a.getResourceId(7, 0));
        this.f = r_2.b(context, a.getResourceId(9, 0));
        Paint bgPaint = new Paint();
        this.h = bgPaint;
        bgPaint.setColor(bgColor.getDefaultColor());
        // Recycled only after every read, because a TypedArray cannot be read once it has been
        // recycled.
        a.recycle();
    }

    public c_2(h_2 a) {
        ArrayList arrayList = new ArrayList();
        this.c = arrayList;
        IdentityHashMap identityHashMap = new IdentityHashMap();
        // Keyed by reference, so two equal but distinct adapters get separate wrappers.
        this.d = identityHashMap;
        ArrayList arrayList2 = new ArrayList();
        this.e = arrayList2;
        l0.a_2 cachedWrapper = new l0.a_2();
        // A single reusable lookup result. c hands it out when it is free and allocates a new one
        // when it is marked in use.
        this.f = cachedWrapper;
        this.a = a;
        g.i_2 helper = new g.i_2(3);
        this.b = helper;
        g_2 stableIdMode = g_2.NO_STABLE_IDS;
        this.g = stableIdMode;
        u1_2 storage = new u1_2();
        this.h = storage;
    }

    /**
     * Starts at 1 and becomes 3 if any wrapper's state is 3, or if a wrapper is in state 2 with
     * zero items. For example, wrappers (state 2, 0 items) and (state 1, 5 items) give 3. The
     * result is pushed through n only when it differs from the adapter's current value.
     */
    public final void a() {
        Iterator iterator = ((List) this.e).iterator();
        int i = 1;
        while (true) {
            if (iterator.hasNext()) {
                k0_2 wrapper = (k0_2) iterator.next();
                int wrapperState = wrapper.c.c;
                if (wrapperState == 3 || (wrapperState == 2 && wrapper.e == 0)) {
                    i = 3;
                }
            } else {
                s0_2 adapter = (h_2) this.a;
                if (i != adapter.c) {
                    adapter.n(i);
                }
                return;
            }
        }
    }

    /**
     * Sums the counts of the wrappers before the given one. With counts 4, 3 and 5, the third
     * wrapper gets offset 7. An unlisted wrapper gets the total of all counts.
     */
    public final int b(k0_2 localAdapter) {
        int offset = 0;
        Iterator iterator = ((List) this.e).iterator();
        while (iterator.hasNext()) {
            k0_2 wrapper = (k0_2) iterator.next();
            if (wrapper != localAdapter) {
                offset += wrapper.e;
            } else {
                return offset;
            }
        }
        return offset;
    }

    /**
     * Subtracts each wrapper's count until one exceeds the remainder. With counts 4 and 3, global
     * position 5 skips the first wrapper (5 - 4 = 1) and maps to the second at local position 1. A
     * position at or past the total throws.
     */
    public final l0.a_2 c(int globalPosition) {
        l0.a_2 object = (l0.a_2) this.f;
        if (object.b) {
            object = new l0.a_2();
        } else {
            object.b = true;
        }
        int localPosition = globalPosition;
        Iterator iterator = ((List) this.e).iterator();
        while (iterator.hasNext()) {
            k0_2 wrapper = (k0_2) iterator.next();
            if (wrapper.e > localPosition) {
                object.c = wrapper;
                object.a = localPosition;
                break;
            }
            localPosition -= wrapper.e;
        }
        if (((k0_2) object.c) != null) {
            return object;
        }
        throw new IllegalArgumentException(b_2.g("Cannot find wrapper for ", globalPosition));
    }

    /**
     * Throws if the nested adapter was never registered in the identity map.
     */
    public final k0_2 d(q1_2 localAdapter) {
        k0_2 wrapper = (k0_2) ((IdentityHashMap) this.d).get(localAdapter);
        if (wrapper != null) {
            return wrapper;
        }
        throw new IllegalStateException("Cannot find wrapper for " + localAdapter + ", seems like it is not bound by this adapter: " + this);
    }

    /**
     * Nested positions are shifted by the wrapper's offset. With offset 7, a change starting at 2
     * reaches the outer adapter at 9.
     */
    public final void e(k0_2 nestedAdapter, int positionStart, int itemCount, Object payload) {
        int offset = b(nestedAdapter);
        ((h_2) this.a).a.c(positionStart + offset, itemCount, payload);
    }

    /**
     * Both positions are shifted by the same offset, so a move stays within that wrapper's range.
     */
    public final void f(k0_2 nestedAdapter, int fromPosition, int toPosition) {
        int offset = b(nestedAdapter);
        ((h_2) this.a).a.b(fromPosition + offset, offset + toPosition);
    }

    public final void g(k0_2 nestedAdapter, int positionStart, int itemCount) {
        int offset = b(nestedAdapter);
        ((h_2) this.a).a.e(positionStart + offset, itemCount);
    }
}
