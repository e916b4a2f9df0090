/*
 * Forwards hasNext and next to a wrapped iterator. It declares no remove, so Iterator's default
 * remove throws UnsupportedOperationException.
 */
package com.google.common.collect;

import java.util.Iterator;

/**
 * A read-only iterator over an immutable set.
 */
public final class a_2 implements Iterator<Object> {
    private final Iterator<Object> iterator;

    public a_2(Iterator<Object> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        return this.iterator.next();
    }
}
