/*
 * Keeps the state of a suspended DependencyResolver.resolveDependencies call. Its fields hold the
 * map, iterator and current entry across suspension points. invokeSuspend stores the resumed
 * result and calls back into the resolver with this same object.
 */
package firebase.sessions;

import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.sync.Mutex;

import kotlin.coroutines.Continuation;

public final class DependencyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;

    public Map dependencies;

    public Iterator iterator;

    public SubscriberName subscriberName;

    public Mutex mutex;

    public Map destination;

    public Object current;

    public Object result;

    public final DependencyResolver resolver;

    public DependencyContinuation(DependencyResolver dependencyResolver, Continuation continuation) {
        super(continuation);
        this.resolver = dependencyResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering resolveDependencies, marking this object as
        // one being resumed rather than newly passed in.
        this.label |= Integer.MIN_VALUE;
        return this.resolver.resolveDependencies(this);
    }
}
