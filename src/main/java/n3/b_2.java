package n3;

import android.os.Parcel;
import android.support.v4.media.ParcelState;

/**
 * A parcelable state that android.support.v4.media.a_2 creates at index 25.
 */
public final class b_2 extends ParcelState {
    public b_2(Parcel source) {
        super(source);
    }
}
