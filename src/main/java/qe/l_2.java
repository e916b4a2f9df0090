/*
 * Wraps a retrofit call so that enqueue hands the delegate a ResultCallback built from this call,
 * mode 3 and the caller's callback. Every other member, execute included, goes straight to the
 * delegate.
 */
package qe;

import app.network.ResultCallback;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call whose callbacks are delivered through the executor s (ResultCallback's executor mode).
 */
public final class l_2 implements Call {
    public final Executor s;
    public final Call delegate;

    public l_2(Executor s, Call delegate) {
        this.s = s;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(Callback callback) {
        // ResultCallAdapterTest expects each response and each failure enqueued here to run
        // through s exactly once.
        this.delegate.enqueue(new ResultCallback(this, 3, callback));
    }

    @Override
    public Response execute() throws IOException {
        return this.delegate.execute();
    }

    @Override
    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public Call clone() {
        // Clones the delegate but keeps s, so the fresh copy of the request still delivers through
        // the same executor.
        return new l_2(this.s, this.delegate.clone());
    }

    @Override
    public Request request() {
        return this.delegate.request();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }
}
