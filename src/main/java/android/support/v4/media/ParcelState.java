package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable state that a_2 creates: it carries one string, and its parcel constructor reads
 * back what writeToParcel writes.
 */
public abstract class ParcelState implements Parcelable {
    public final String a;

    protected ParcelState(Parcel source) {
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
