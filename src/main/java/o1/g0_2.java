package o1;

import android.os.Parcel;
import android.support.v4.media.ParcelState;

/**
 * A parcelable state that android.support.v4.media.a_2 creates at index 14.
 */
public final class g0_2 extends ParcelState {
    public g0_2(Parcel source) {
        super(source);
    }
}
