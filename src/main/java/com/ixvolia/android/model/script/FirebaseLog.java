/*
 * Holds an event name with a map of named parameters, and bases equality, hashing and text form on
 * both fields.
 */
package com.ixvolia.android.model.script;

import java.util.HashMap;

import vc.j_2;

public final class FirebaseLog {
    private String eventName;
    private HashMap<String, Object> params;

    public final String getEventName() {
        return this.eventName;
    }

    public final HashMap<String, Object> getParams() {
        return this.params;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirebaseLog)) {
            return false;
        }
        FirebaseLog firebaseLog = (FirebaseLog) obj;
        // The name is compared first; a mismatch returns false without looking at the map.
        if (!j_2.b(this.eventName, firebaseLog.eventName)) {
            return false;
        }
        if (j_2.b(this.params, firebaseLog.params)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Name hash times 31 plus map hash: a name hashing to 2 with a map hashing to 5 gives 67.
        return this.params.hashCode() + (this.eventName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FirebaseLog(eventName=" + this.eventName + ", params=" + this.params + ")";
    }
}
