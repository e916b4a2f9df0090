package app.session2;

import java.util.Iterator;
import java.util.Map;

import xd.a_2;

import yc.e_2;

/**
 * Keeps the state of resolveDependencies between resumptions: iterator position, current entry,
 * target map and pending result.
 */
public final class DependencyContinuation extends ad.c_2 {

    public int label;

    public Map dependencies;

    public Iterator iterator;

    public SubscriberName subscriberName;

    public a_2 mutex;

    public Map destination;

    public Object current;

    public Object result;

    public final DependencyResolver resolver;

    public DependencyContinuation(DependencyResolver dependencyResolver, e_2 continuation) {
        super(continuation);
        this.resolver = dependencyResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, leaving the lower bits unchanged, then re-enters
        // resolveDependencies with this state.
        this.label |= Integer.MIN_VALUE;
        return this.resolver.resolveDependencies(this);
    }
}
