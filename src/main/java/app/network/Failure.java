/*
 * Result variant for an HTTP response with a non-2xx status, built by ResultCallback from the
 * status code and the error body text.
 */
package app.network;

import com.ixvolia.android.data.network.Result;

import kotlin.jvm.internal.DefaultConstructorMarker;

import vc.j_2;

public final class Failure extends Result {
    public final int code;
    /**
     * Error body read as a string; null when the response carried no error body.
     */
    public final String error;

    public Failure(int code, String error) {
        super((DefaultConstructorMarker) null);
        this.code = code;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failure)) {
            return false;
        }
        Failure failure = (Failure) obj;
        if (this.code != failure.code) {
            return false;
        }
        return j_2.b(this.error, failure.error);
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(code) + hash(error), where a null error adds 0. For example, code 404
        // with a null error gives 404 * 31 = 12524.
        int result = Integer.hashCode(this.code) * 31;
        String error = this.error;
        return result + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "Failure(code=" + this.code + ", error=" + this.error + ")";
    }
}
