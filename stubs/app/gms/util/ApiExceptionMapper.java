// Part of the Google sign-in stand-in (the sign-in service is not rebuilt here): turns a failed
// Status into the exception a sign-in task carries.
package app.gms.util;

import app.gms.api.StatusException;

import com.google.android.gms.common.api.Status;

public final class ApiExceptionMapper {
    private ApiExceptionMapper() {
    }

    public static StatusException fromStatus(Status status) {
        return new StatusException(status);
    }
}
