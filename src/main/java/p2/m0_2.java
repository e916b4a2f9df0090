package p2;

import android.os.Parcel;
import android.support.v4.media.ParcelState;

/**
 * A parcelable state that android.support.v4.media.a_2 creates at index 24.
 */
public final class m0_2 extends ParcelState {
    public m0_2(Parcel source) {
        super(source);
    }
}
