package com.google.android.gms.internal.measurement;

import kotlin.ResultKt;

/**
 * Kotlin's Result check for the hand-written coroutine bodies: rethrows a failed resume value.
 */
public final class n4_2 {
    private n4_2() {
    }

    public static void z(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
