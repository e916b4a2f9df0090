/*
 * Pairs the id from a push registration with its RegistrationStatus. PushRegistrar implementations
 * resume with one of these. The constructor checks only the status, so the id may be null.
 */
package push;

import mb.RegistrationStatus;

import vc.j_2;

public final class PushRegistration {
    private final String id;
    private final RegistrationStatus status;

    public PushRegistration(String id, RegistrationStatus status) {
        j_2.k(status, "status");
        this.id = id;
        this.status = status;
    }

    public final String getId() {
        return this.id;
    }

    public final RegistrationStatus getStatus() {
        return this.status;
    }
}
