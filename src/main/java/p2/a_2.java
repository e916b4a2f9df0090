package p2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable state that android.support.v4.media.a_2 creates at index 18. It carries one string,
 * and its parcel constructor reads back what writeToParcel writes.
 */
public final class a_2 implements Parcelable {
    public final String a;

    public a_2(Parcel source) {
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
