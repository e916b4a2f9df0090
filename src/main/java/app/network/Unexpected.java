/*
 * Result variant for a call failure whose throwable is not an IOException, keeping that throwable
 * for the caller.
 */
package app.network;

import com.ixvolia.android.data.network.Result;

import kotlin.jvm.internal.DefaultConstructorMarker;

import vc.j_2;

public final class Unexpected extends Result {
    /**
     * The constructor does not check for null, and hashCode and toString both handle a null value.
     */
    public final Throwable throwable;

    public Unexpected(Throwable throwable) {
        super((DefaultConstructorMarker) null);
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Unexpected)) {
            return false;
        }
        return j_2.b(this.throwable, ((Unexpected) obj).throwable);
    }

    @Override
    public final int hashCode() {
        Throwable throwable = this.throwable;
        // A null throwable hashes to 0, matching Success's handling of a null body.
        if (throwable == null) {
            return 0;
        }
        return throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "Unexpected(t=" + this.throwable + ")";
    }
}
