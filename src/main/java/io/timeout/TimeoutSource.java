/*
 * Passes reads through from a buffered source while copying each chunk of new bytes into a second
 * sink. The sink is closed when the source reaches its end. If reading throws an IOException, or
 * the stream is closed before its end, the cache request is aborted. The closed flag is shared by
 * both paths, so the sink close or the abort happens at most once. close first tries to drain the
 * rest of the stream for up to 100 ms. Draining calls read, so a full drain closes the sink
 * normally.
 */
package io.timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okhttp3.internal.cache.CacheRequest;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

import kotlin.jvm.internal.Intrinsics;

public final class TimeoutSource implements Source {
    public final CacheRequest cancelCallback;
    /**
     * Becomes true when the sink has been closed or the cache request aborted. It stops either
     * from happening twice.
     */
    public boolean closed;
    public final BufferedSink sink;
    public final BufferedSource source;

    public TimeoutSource(BufferedSource source, CacheRequest cancelCallback, BufferedSink sess) {
        this.source = source;
        this.cancelCallback = cancelCallback;
        this.sink = sess;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long val;
        try {
            // Reading appends to the caller's buffer, so the new bytes are its last val bytes.
            val = this.source.read(sink, byteCount);
        } catch (Exception e) {
            // The source may throw IOException.
            if (e instanceof IOException && !this.closed) {
                this.closed = true;
                ((CacheRequest) this.cancelCallback).abort();
            }
            // The exception is rethrown after the abort, so the caller still sees the failure.
            throw e;
        }
        BufferedSink prs = this.sink;
        if (val == -1L) {
            if (!this.closed) {
                this.closed = true;
                prs.close();
            }
            return -1L;
        }
        Buffer buffer = prs.buffer();
        // Copy the bytes just read into the sink's buffer.
        sink.copyTo(buffer, sink.size() - val, val);
        // Only full segments are written out; a partial segment stays buffered until the sink is
        // closed at the end of the stream.
        prs.emitCompleteSegments();
        return val;
    }

    @Override
    public Timeout timeout() {
        Timeout c = this.source.timeout();
        return c;
    }

    @Override
    public void close() throws IOException {
        // Util.discard reads the remaining bytes within 100 ms. If it returns false, the stream
        // was not consumed to its end and the cache request is aborted.
        if (!this.closed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            this.closed = true;
            ((CacheRequest) this.cancelCallback).abort();
        }
        // The underlying source is closed in every case, whether the sink was closed, the request
        // aborted or neither.
        this.source.close();
    }
}
