package n3;

import android.os.Parcel;
import android.support.v4.media.ParcelState;

/**
 * A parcelable state that android.support.v4.media.a_2 creates at index above 28. It carries one string,
 * and its parcel constructor reads back what writeToParcel writes.
 */
public final class o_2 extends ParcelState {
    public o_2(Parcel source) {
        super(source);
    }
}
