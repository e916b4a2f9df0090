package androidx.lifecycle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobKt;

/**
 * Registers a lifecycle coroutine scope with its lifecycle once that lifecycle is initialized;
 * a destroyed lifecycle cancels the scope instead.
 */
public final class q_2 implements Function2<Object, Object, Object> {
    public final LifecycleCoroutineScopeImpl scope;

    public q_2(LifecycleCoroutineScopeImpl scope, Continuation<?> continuation) {
        this.scope = scope;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        Lifecycle lifecycle = this.scope.getLifecycle$lifecycle_common();
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            lifecycle.addObserver(this.scope);
        } else {
            JobKt.cancel(this.scope.getCoroutineContext(), null);
        }
        return Unit.INSTANCE;
    }
}
