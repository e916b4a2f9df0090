/*
 * Checks TimeoutSource, which reads a buffered upstream and copies each read into the cache sink
 * of a CacheRequest. over wraps the upstream and the cache sink so the tests can record whether
 * each was closed and how often abort was called. The first test shows that reaching the end
 * closes the cache sink and commits the copied bytes, and that an early close first drains the
 * rest of the body into the cache. The second shows that a repeated read error aborts only once.
 * It also shows that an early close whose drain runs into the timeout aborts instead of
 * committing.
 */
package io.timeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import okhttp3.internal.cache.CacheRequest;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;
import okio.Sink;
import okio.Source;
import okio.Timeout;

import org.junit.Test;

public class TimeoutSourceTest {
    /**
     * Collects what TimeoutSource copies; reading it after the source ends shows the committed
     * body.
     */
    private final Buffer cache = new Buffer();
    private boolean cacheClosed;
    private boolean sourceClosed;
    private int aborts;

    private TimeoutSource over(Source upstream) {
        // The same buffered sink goes to both the CacheRequest and the TimeoutSource, so closing
        // it along either path sets cacheClosed.
        BufferedSink cacheSink = Okio.buffer(new ForwardingSink(cache) {
            @Override
            public void close() throws IOException {
                cacheClosed = true;
                super.close();
            }
        });
        CacheRequest request = new CacheRequest() {
            @Override
            public Sink body() {
                return cacheSink;
            }

            @Override
            public void abort() {
                aborts++;
            }
        };
        return new TimeoutSource(Okio.buffer(new ForwardingSource(upstream) {
            @Override
            public void close() throws IOException {
                sourceClosed = true;
                super.close();
            }
        }), request, cacheSink);
    }

    @Test
    public void copiesEachReadIntoTheCacheAndCommitsAtTheEnd() throws IOException {
        TimeoutSource source = over(new Buffer().writeUtf8("hello cache"));
        Buffer out = new Buffer().writeUtf8("pre:");
        // At four bytes a read this takes several passes, and the cache must stay open until read
        // returns -1.
        while (source.read(out, 4) != -1L) {
            assertFalse(cacheClosed);
        }
        assertEquals("pre:hello cache", out.readUtf8());
        assertTrue(cacheClosed);
        // The cache holds only the body, not the prefix out held before.
        assertEquals("hello cache", cache.readUtf8());

        // Closing early drains what is left, which commits the entry too.
        cacheClosed = false;
        source = over(new Buffer().writeUtf8("rest is discarded"));
        // Only four bytes are read before closing, so the drain must supply the other thirteen.
        source.read(new Buffer(), 4);
        source.close();
        assertTrue(cacheClosed && sourceClosed);
        assertEquals("rest is discarded", cache.readUtf8());
        assertEquals(0, aborts);
    }

    @Test
    public void abortsOnReadErrorAndOnAnEarlyCloseThatCannotDiscard() throws IOException {
        TimeoutSource broken = over(new ForwardingSource(new Buffer()) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                throw new IOException("reset");
            }
        });
        // The read is tried twice, and the second failure must not call abort again.
        for (int i = 0; i < 2; i++) {
            try {
                broken.read(new Buffer(), 8);
                fail();
            } catch (IOException expected) {
                assertEquals(1, aborts);
            }
        }

        // An endless body cannot be discarded within the timeout: the entry is aborted, not committed.
        aborts = 0;
        // The endless source reports this timeout and checks it before each byte, which is the
        // only way its reads ever stop.
        Timeout timeout = new Timeout();
        TimeoutSource endless = over(new ForwardingSource(new Buffer()) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                timeout.throwIfReached();
                sink.writeUtf8("x");
                return 1;
            }

            @Override
            public Timeout timeout() {
                return timeout;
            }
        });
        // One read first, so close finds the body unfinished and must try to discard the rest.
        endless.read(new Buffer(), 1);
        endless.close();
        // Any number of aborts passes; the upstream must still be closed and the cache sink must
        // stay open, since closing it would commit the partial body.
        assertTrue(aborts > 0 && sourceClosed);
        assertFalse(cacheClosed);
    }
}
