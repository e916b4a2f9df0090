/*
 * Retrofit CallAdapter that picks its behaviour by a mode number. Mode 0 returns a DelegatingCall
 * that yields Result values. Other modes enqueue the call at once and return a future completed by
 * ResultCallback.
 */
package app.network;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public final class ResultCallAdapter implements CallAdapter {
    public final int type;
    /**
     * Type Retrofit uses to choose the body converter. The factory passes the T from
     * Call<Result<T>>.
     */
    public final Type responseType;

    public ResultCallAdapter(int type, Type responseType) {
        this.type = type;
        this.responseType = responseType;
    }

    @Override
    public final Type responseType() {
        return this.responseType;
    }

    @Override
    public final Object adapt(Call call) {
        // Only mode 0 defers the request. Modes 1 and above start it here.
        switch (this.type) {
            case 0:
                return new DelegatingCall(call);
            case 1:
                return enqueueFuture(call);
            default:
                return enqueueFuture(call);
        }
    }

    // Enqueues the call and completes the returned future from its callback.
    public final qe.g_2 enqueueFuture(Call call) {
        switch (this.type) {
            // Mode 1 gets the body on 2xx or an HttpException otherwise. Every other mode passes
            // mode 2, which completes with the whole Response.
            case 1:
                {
                    qe.g_2 future = new qe.g_2(call);
                    call.enqueue(new ResultCallback(this, 1, future));
                    return future;
                }
            default:
                {
                    qe.g_2 future = new qe.g_2(call);
                    call.enqueue(new ResultCallback(this, 2, future));
                    return future;
                }
        }
    }

    /**
     * Mode 0 constructor used by ResultCallAdapterFactory, giving the DelegatingCall path.
     */
    public ResultCallAdapter(Type responseType) {
        this.type = 0;
        this.responseType = responseType;
    }
}
