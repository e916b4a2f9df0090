/*
 * Contract for work run as a Kotlin suspend call, plus a nullable Long read through
 * getScheduleBackgroundRunIn.
 */
package app.background;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface BackgroundRunner {
    Object backgroundRun(Continuation<? super Unit> continuation);

    Long getScheduleBackgroundRunIn();
}
