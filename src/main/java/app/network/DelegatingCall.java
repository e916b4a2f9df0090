/*
 * Wraps a Retrofit Call so that asynchronous outcomes reach the caller as successful responses
 * carrying a Result. Every other Call operation is passed straight to the wrapped call.
 */
package app.network;

import vc.j_2;

import java.io.IOException;

import okhttp3.Request;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DelegatingCall implements Call {
    public final Call delegate;

    public DelegatingCall(Call delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final Call clone() {
        Call copy = this.delegate.clone();
        j_2.j(copy, "clone(...)");
        // The clone is wrapped again, so a retried call still delivers Result values through
        // enqueue.
        return new DelegatingCall(copy);
    }

    @Override
    public final void enqueue(Callback callback) {
        // ResultCallback in mode 0 reports back with this wrapper as the call, so callers see the
        // wrapper and not the delegate.
        this.delegate.enqueue(new ResultCallback(callback, this));
    }

    @Override
    public final Request request() {
        Request request = this.delegate.request();
        j_2.j(request, "request(...)");
        return request;
    }

    @Override
    public final Response execute() throws IOException {
        // Unlike enqueue, synchronous execution returns the delegate's response unchanged, without
        // a Result around it.
        return this.delegate.execute();
    }

    @Override
    public final boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }
}
