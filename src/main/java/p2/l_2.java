package p2;

import android.os.Parcel;
import android.support.v4.media.ParcelState;

/**
 * A parcelable state that android.support.v4.media.a_2 creates at index 21.
 */
public final class l_2 extends ParcelState {
    public l_2(Parcel source) {
        super(source);
    }
}
