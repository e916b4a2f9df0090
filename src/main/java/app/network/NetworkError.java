/*
 * Result variant for a call that failed with an IOException, such as a timeout or a dropped
 * connection, keeping that exception for the caller.
 */
package app.network;

import com.ixvolia.android.data.network.Result;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;

import vc.j_2;

public final class NetworkError extends Result {
    public final IOException exception;

    public NetworkError(IOException exception) {
        super((DefaultConstructorMarker) null);
        j_2.k(exception, "exception");
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkError)) {
            return false;
        }
        return j_2.b(this.exception, ((NetworkError) obj).exception);
    }

    @Override
    public final int hashCode() {
        // IOException does not override hashCode, so this is the identity hash of the held
        // exception instance.
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkError(exception=" + this.exception + ")";
    }
}
