package p2;

import android.os.Parcel;
import android.support.v4.media.ParcelState;

/**
 * A parcelable state that android.support.v4.media.a_2 creates at index 23.
 */
public final class c0_2 extends ParcelState {
    public c0_2(Parcel source) {
        super(source);
    }
}
