package androidx.emoji2.text;

import app.network.ResultCallback;

import java.io.IOException;

import qe.l_2;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * What ResultCallback's executor mode runs on the executor: 10 delivers a response (a failure
 * instead when the call was cancelled meanwhile), 11 delivers a failure.
 */
public final class o_2 implements Runnable {
    public final int selector;
    public final ResultCallback resultCallback;
    public final Callback callback;
    public final Object value;

    public o_2(int selector, ResultCallback resultCallback, Callback callback, Object value) {
        this.selector = selector;
        this.resultCallback = resultCallback;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        l_2 call = (l_2) this.resultCallback.origin;
        if (this.selector == 11) {
            this.callback.onFailure(call, (Throwable) this.value);
        } else if (call.delegate.isCanceled()) {
            this.callback.onFailure(call, new IOException("Canceled"));
        } else {
            this.callback.onResponse(call, (Response) this.value);
        }
    }
}
