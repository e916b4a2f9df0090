package qe;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

/**
 * The future ResultCallAdapter hands out in its future modes: cancelling it cancels the call.
 */
public final class g_2<T> extends CompletableFuture<T> {
    private final Call<?> call;

    public g_2(Call<?> call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            this.call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
