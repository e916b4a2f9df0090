// Part of the Google sign-in stand-in (the sign-in service is not rebuilt here): the exception a
// failed sign-in task carries, with its Status.
package app.gms.api;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }
}
