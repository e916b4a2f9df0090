/*
 * Retrofit callback that routes a finished call's outcome by a mode fixed at construction. The
 * origin and callback fields hold objects specific to each mode. Mode 0 turns every outcome into a
 * successful Response carrying Success, Failure, NetworkError or Unexpected and passes it to the
 * caller's callback. Modes 1 and 2 complete a CompletableFuture. Any other mode submits the
 * outcome through origin's s field, together with the callback.
 */
package app.network;

import androidx.emoji2.text.o_2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.CompletableFuture;

import okhttp3.ResponseBody;

import qe.l_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import vc.j_2;

public final class ResultCallback implements Callback {
    /**
     * Mode 0 holds the caller's Callback, modes 1 and 2 hold the CompletableFuture, and other
     * modes hold a Callback handed on with the outcome.
     */
    public final Object callback;
    /**
     * Mode 0 holds the DelegatingCall reported to the caller. Modes 1 and 2 hold the adapter,
     * which is not read here. Other modes hold the object whose s field runs the task.
     */
    public final Object origin;
    /**
     * Selects the branch in both onResponse and onFailure.
     */
    public final int type;

    public ResultCallback(Object origin, int type, Object callback) {
        this.type = type;
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int type = this.type;
        Object origin = this.origin;
        Object callback = this.callback;
        switch (type) {
            case 0:
                j_2.k(call, "call");
                j_2.k(response, "response");
                okhttp3.Response rawResponse = response.raw();
                // Success is judged from the raw OkHttp status. For example, 201 gives
                // Success(body), and 404 gives Failure(404, error text).
                boolean successful = rawResponse.isSuccessful();
                DelegatingCall delegatingCall = (DelegatingCall) origin;
                Callback target = (Callback) callback;
                if (successful) {
                    // HTTP errors are also delivered through Response.success, so the caller reads
                    // every outcome from the body. The caller's onFailure is never invoked from
                    // this class.
                    target.onResponse(delegatingCall, Response.success(new Success(response.body())));
                    return;
                }
                ResponseBody errorBody = response.errorBody();
                // Keeps the raw code and the error body as a string, or null when there is no
                // error body. A body that cannot be read throws out of onResponse, as before.
                String error;
                try {
                    error = errorBody != null ? errorBody.string() : null;
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                // The real status comes from rawResponse, because the Response.success wrapper
                // always reports 200.
                target.onResponse(delegatingCall, Response.success(new Failure(rawResponse.code(), error)));
                return;
            case 1:
                // Mode 1 unwraps the body on 2xx. Other statuses become an HttpException, which
                // keeps the response for inspection.
                boolean isSuccessful = response.isSuccessful();
                CompletableFuture completableFuture = (CompletableFuture) callback;
                if (isSuccessful) {
                    completableFuture.complete(response.body());
                    return;
                } else {
                    completableFuture.completeExceptionally(new HttpException(response));
                    return;
                }
            case 2:
                ((CompletableFuture) callback).complete(response);
                return;
            default:
                ((l_2) origin).s.execute(new o_2(10, this, (Callback) callback, response));
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        int type = this.type;
        Object origin = this.origin;
        Object callback = this.callback;
        switch (type) {
            case 0:
                j_2.k(call, "call");
                j_2.k(t, "t");
                ((Callback) callback).onResponse((DelegatingCall) origin, Response.success(t instanceof IOException ? new NetworkError((IOException) t) : new Unexpected(t)));
                return;
            case 1:
                ((CompletableFuture) callback).completeExceptionally(t);
                return;
            case 2:
                ((CompletableFuture) callback).completeExceptionally(t);
                return;
            default:
                ((l_2) origin).s.execute(new o_2(11, this, (Callback) callback, t));
                return;
        }
    }

    /**
     * Shortcut for mode 0, used by DelegatingCall.enqueue.
     */
    public ResultCallback(Callback callback, DelegatingCall origin) {
        this.type = 0;
        this.callback = callback;
        this.origin = origin;
    }
}
