/*
 * Holds the status code, the text payload and any throwable from one HTTP exchange, and decides
 * success from a fixed set of status codes.
 */
package net.jalvovia;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HttpResponse {
    private final String payload;
    private final int statusCode;
    private final Throwable throwable;

    public HttpResponse(int statusCode, String payload, Throwable throwable) {
        this.statusCode = statusCode;
        this.payload = payload;
        this.throwable = throwable;
    }

    public final String getPayload() {
        return this.payload;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    public final boolean isSuccess() {
        int statusCode = this.statusCode;
        // Only 200, 201, 202 and 304 count as success. For example, 204 or 206 return false, while
        // a 304 not-modified response counts as success.
        return statusCode == 200 || statusCode == 202 || statusCode == 304 || statusCode == 201;
    }

    // Default-argument constructor: bit 4 of the mask drops the throwable.
    public HttpResponse(int statusCode, String payload, Throwable throwable, int mask, DefaultConstructorMarker marker) {
        // Other mask bits are ignored. For example, mask 5 also drops only the throwable, and mask
        // 0 keeps it.
        this(statusCode, payload, (mask & 4) != 0 ? null : throwable);
    }
}
