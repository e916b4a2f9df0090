/*
 * Result variant for a 2xx response, holding the converted body, which may be null, for example
 * when a 204 response has no body.
 */
package app.network;

import com.ixvolia.android.data.network.Result;

import kotlin.jvm.internal.DefaultConstructorMarker;

import vc.j_2;

public final class Success extends Result {
    public final Object body;

    public Success(Object body) {
        super((DefaultConstructorMarker) null);
        this.body = body;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        return j_2.b(this.body, ((Success) obj).body);
    }

    @Override
    public final int hashCode() {
        Object body = this.body;
        // A null body hashes to 0, so every Success(null) shares one hash code.
        return body == null ? 0 : body.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(body=" + this.body + ")";
    }
}
