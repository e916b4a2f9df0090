package p2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelable value that android.support.v4.media.a_2 creates at index 22 from three ints and
 * four strings. The last three values are not carried in the parcel.
 */
public final class u_2 implements Parcelable {
    public final int a;
    public final int b;
    public final int c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final Object h;
    public final Object i;
    public final boolean j;

    public u_2(int a, int b, int c, String d, String e, String f, String g, Object h, Object i, boolean j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.a);
        dest.writeInt(this.b);
        dest.writeInt(this.c);
        dest.writeString(this.d);
        dest.writeString(this.e);
        dest.writeString(this.f);
        dest.writeString(this.g);
    }
}
