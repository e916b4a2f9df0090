package app.network;

import androidx.datastore.preferences.protobuf.s1_2;
import androidx.emoji2.text.o_2;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

import qe.l_2;
import qe.o0_2;

import vc.j_2;

import zd.n0_2;
import zd.q0_2;

/**
 * type picks the mode. 0 wraps outcomes in Result subclasses, 1 and 2 complete a
 * CompletableFuture, and any other value hands off through origin's s.execute.
 */
public final class ResultCallback implements qe.f_2 {
    /**
     * callback and origin are cast according to type, so their runtime classes must match the type
     * they were built with.
     */
    public final Object callback;
    public final Object origin;
    public final int type;

    public ResultCallback(Object origin, int type, Object callback) {
        this.type = type;
        this.origin = origin;
        this.callback = callback;
    }

    @Override
    public final void a(qe.c_2 call, o0_2 response) {
        int type = this.type;
        Object origin = this.origin;
        Object callback = this.callback;
        switch (type) {
            case 0:
                j_2.k(call, "call");
                j_2.k(response, "response");
                n0_2 rawResponse = response.a;
                boolean successful = rawResponse.H;
                DelegatingCall delegatingCall = (DelegatingCall) origin;
                qe.f_2 target = (qe.f_2) callback;
                if (successful) {
                    target.a(delegatingCall, o0_2.a(new Success(response.b)));
                    return;
                }
                q0_2 errorBody = response.c;
                // Keeps the raw code and the error body as a string, or null when there is no
                // error body.
                target.a(delegatingCall, o0_2.a(new Failure(rawResponse.v, errorBody != null ? errorBody.string() : null)));
                return;
            case 1:
                boolean isSuccessful = response.a.H;
                CompletableFuture completableFuture = (CompletableFuture) callback;
                if (isSuccessful) {
                    completableFuture.complete(response.b);
                    return;
                } else {
                    // Mode 1 fails the future on an unsuccessful response, while mode 2 completes
                    // it with the whole response either way.
                    completableFuture.completeExceptionally(new s1_2(response));
                    return;
                }
            case 2:
                ((CompletableFuture) callback).complete(response);
                return;
            default:
                ((l_2) origin).s.execute(new o_2(10, this, (qe.f_2) callback, response));
                return;
        }
    }

    @Override
    public final void b(qe.c_2 call, Throwable t) {
        int type = this.type;
        Object origin = this.origin;
        Object callback = this.callback;
        switch (type) {
            case 0:
                j_2.k(call, "call");
                j_2.k(t, "t");
                ((qe.f_2) callback).a((DelegatingCall) origin, o0_2.a(t instanceof IOException ? new NetworkError((IOException) t) : new Unexpected(t)));
                return;
            case 1:
                ((CompletableFuture) callback).completeExceptionally(t);
                return;
            case 2:
                ((CompletableFuture) callback).completeExceptionally(t);
                return;
            default:
                ((l_2) origin).s.execute(new o_2(11, this, (qe.f_2) callback, t));
                return;
        }
    }

    /**
     * Shortcut for mode 0, used by DelegatingCall.e.
     */
    public ResultCallback(qe.f_2 callback, DelegatingCall origin) {
        this.type = 0;
        this.callback = callback;
        this.origin = origin;
    }
}
