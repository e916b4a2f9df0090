/*
 * Holds a Mutex and a nullable, reassignable subscriber of type i_2. Equality, hashCode and
 * toString all use both fields.
 */
package firebase.sessions;

import r6.i_2;

import vc.j_2;

import kotlinx.coroutines.sync.Mutex;

public final class Dependency {

    public final Mutex mutex;

    /**
     * Starts null; because it feeds hashCode, assigning it changes the object's hash, so it should
     * not be reassigned while the object sits in a hashed collection.
     */
    public i_2 subscriber;

    public Dependency(Mutex mutexImpl) {
        this.mutex = mutexImpl;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        return j_2.b(this.mutex, dependency.mutex) && j_2.b(this.subscriber, dependency.subscriber);
    }

    @Override
    public final int hashCode() {
        // This is mutex hash times 31 plus the subscriber's hash, with 0 for a null subscriber;
        // for example, a mutex hash of 2 with no subscriber gives 62.
        int hashCode = this.mutex.hashCode() * 31;
        i_2 subscriber = this.subscriber;
        return hashCode + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
