package firebase.sessions;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Holds the dependencies by subscriber name. A dependency's mutex is held until its subscriber is
 * set, so resolving waits for each registration in turn.
 */
public final class DependencyResolver {

    public final Map<SubscriberName, Dependency> dependencies = new ConcurrentHashMap<>();

    /**
     * Suspending: takes each dependency's mutex in turn, records its subscriber and releases the
     * mutex; returns the subscribers by name. Between resumptions the state lives in a
     * DependencyContinuation, which calls back here with its label's sign bit set.
     */
    public final Object resolveDependencies(Continuation continuation) {
        DependencyContinuation state;
        if (continuation instanceof DependencyContinuation
                && (((DependencyContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (DependencyContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new DependencyContinuation(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.dependencies = this.dependencies;
                state.destination = new LinkedHashMap();
                state.iterator = state.dependencies.entrySet().iterator();
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                takeSubscriber(state);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (state.iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) state.iterator.next();
            state.current = entry;
            state.subscriberName = (SubscriberName) entry.getKey();
            state.mutex = ((Dependency) entry.getValue()).mutex;
            state.label = 1;
            if (state.mutex.lock(null, state) == suspended) {
                return suspended;
            }
            takeSubscriber(state);
        }
        return state.destination;
    }

    private static void takeSubscriber(DependencyContinuation state) {
        try {
            state.destination.put(state.subscriberName, ((Dependency) ((Map.Entry) state.current).getValue()).subscriber);
        } finally {
            state.mutex.unlock(null);
        }
    }
}
