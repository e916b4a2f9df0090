package io.timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import cache.CacheEntryRequest;
import runtime.RuntimeSupport;
import streams.BufferedDataSink;
import streams.BufferedDataSource;
import streams.DataBuffer;
import streams.DataSource;
import streams.RealBufferedDataSink;
import streams.StreamTimeout;
import streamutil.SourceUtils;

public final class TimeoutSource implements DataSource {
    public final CancelCallback cancelCallback;
    public boolean closed;
    public final BufferedDataSink sink;
    public final BufferedDataSource source;

    public TimeoutSource(BufferedDataSource source, CacheEntryRequest cancelCallback, RealBufferedDataSink sess) {
        this.source = source;
        this.cancelCallback = cancelCallback;
        this.sink = sess;
    }

    @Override
    public long read(DataBuffer sink, long byteCount) {
        RuntimeSupport.checkNotNullParameter(sink, "sink");
        long val;
        try {
            val = this.source.read(sink, byteCount);
        } catch (Exception e) {
            // The source may throw IOException without declaring it.
            if (e instanceof IOException && !this.closed) {
                this.closed = true;
                ((CacheEntryRequest) this.cancelCallback).abort();
            }
            throw e;
        }
        BufferedDataSink prs = this.sink;
        // End of input: close the cache sink once, so the entry is committed.
        if (val == -1L) {
            if (!this.closed) {
                this.closed = true;
                prs.close();
            }
            return -1L;
        }
        DataBuffer buffer = prs.buffer();
        // Copy the bytes just read into the sink's buffer.
        sink.copyTo(sink.size - val, val, buffer);
        prs.emitCompleteSegments();
        return val;
    }

    @Override
    public StreamTimeout timeout() {
        StreamTimeout c = this.source.timeout();
        return c;
    }

    @Override
    public void close() throws IOException {
        // Closing before the end: if the rest cannot be discarded, abort the cache entry so it is
        // not left incomplete.
        if (!this.closed && !SourceUtils.discard(this, TimeUnit.MILLISECONDS)) {
            this.closed = true;
            ((CacheEntryRequest) this.cancelCallback).abort();
        }
        this.source.close();
    }
}
