/*
 * Checks which status codes HttpResponse counts as success and when it keeps the throwable. Of the
 * eight codes tried, only 200, 201, 202 and 304 pass, so 204 and 301 fail along with 400 and 500.
 */
package net.jalvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class HttpResponseTest {
    @Test
    public void successCodesAndDefaultThrowable() {
        StringBuilder successes = new StringBuilder();
        for (int code : new int[] {200, 201, 202, 204, 301, 304, 400, 500}) {
            if (new HttpResponse(code, null, null).isSuccess()) {
                successes.append(code).append(' ');
            }
        }
        assertEquals("200 201 202 304 ", successes.toString());

        Throwable failure = new IllegalStateException();
        // With 4 as the fourth argument the throwable is dropped; with 0 it is kept, and so is the
        // payload.
        assertNull(new HttpResponse(500, "x", failure, 4, null).getThrowable());
        HttpResponse kept = new HttpResponse(500, "x", failure, 0, null);
        assertSame(failure, kept.getThrowable());
        assertEquals("x", kept.getPayload());
    }
}
