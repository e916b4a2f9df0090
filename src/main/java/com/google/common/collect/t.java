package com.google.common.collect;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

/**
 * An immutable set: B is the empty one (no value bound for the fragment's get-context fix), z
 * its size and h_3 its iterator.
 */
public final class t extends AbstractSet<Object> {
    public static final t B = new t();

    public final int z;
    private final Object[] elements;

    public t(Object... elements) {
        this.elements = elements.clone();
        this.z = elements.length;
    }

    public a_2 h_3() {
        return new a_2(Arrays.asList(this.elements).iterator());
    }

    @Override
    public Iterator<Object> iterator() {
        return h_3();
    }

    @Override
    public int size() {
        return this.z;
    }
}
