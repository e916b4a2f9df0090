package com.google.android.gms.internal.measurement;

/**
 * What a view-model factory is built from: t the keys of the injected view models, u the builder
 * of the view-model component.
 */
public final class d6_2 {
    public final Object t;
    public final Object u;

    public d6_2(Object t, Object u) {
        this.t = t;
        this.u = u;
    }
}
