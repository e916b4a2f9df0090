/*
 * Value holder for a session identifier. Equality and hashCode depend only on sessionId, so two
 * instances carrying the same string are equal and hash the same.
 */
package firebase.sessions;

import vc.j_2;

public final class SessionDetails {

    public final String sessionId;

    public SessionDetails(String sessionId) {
        j_2.k(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        return j_2.b(this.sessionId, ((SessionDetails) obj).sessionId);
    }

    @Override
    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return "SessionDetails(sessionId=" + this.sessionId + ")";
    }
}
