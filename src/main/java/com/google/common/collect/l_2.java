package com.google.common.collect;

/**
 * A constant the fragment's injection code reads and drops.
 */
public final class l_2 {
    public static final int u = 0;

    private l_2() {
    }
}
