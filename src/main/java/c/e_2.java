package c;

import android.os.Parcel;
import android.support.v4.media.ParcelState;

/**
 * A parcelable state that android.support.v4.media.a_2 creates at index 9.
 */
public final class e_2 extends ParcelState {
    public e_2(Parcel source) {
        super(source);
    }
}
