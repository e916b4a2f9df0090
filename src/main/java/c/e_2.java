package c;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable state that android.support.v4.media.a_2 creates at index 9. It carries one string,
 * and its parcel constructor reads back what writeToParcel writes.
 */
public final class e_2 implements Parcelable {
    public final String a;

    public e_2(Parcel source) {
        this.a = source.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.a);
    }
}
