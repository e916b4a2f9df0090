package n3;

import android.os.Parcel;
import android.support.v4.media.ParcelState;

/**
 * A parcelable state that android.support.v4.media.a_2 creates at index 28.
 */
public final class n_2 extends ParcelState {
    public n_2(Parcel source) {
        super(source);
    }
}
