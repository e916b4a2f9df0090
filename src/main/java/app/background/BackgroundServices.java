/*
 * Contract for starting background services as a suspend call, cancelling them with a boolean
 * result, and reading and setting a needs-job-reschedule flag.
 */
package app.background;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface BackgroundServices {
    boolean cancelRunBackgroundServices();

    boolean getNeedsJobReschedule();

    Object runBackgroundServices(Continuation<? super Unit> continuation);

    void setNeedsJobReschedule(boolean needsJobReschedule);
}
