package androidx.appcompat.widget;

import android.os.Parcel;
import android.support.v4.media.ParcelState;

/**
 * A parcelable state that android.support.v4.media.a_2 creates at index 12.
 */
public final class q0_2 extends ParcelState {
    public q0_2(Parcel source) {
        super(source);
    }
}
