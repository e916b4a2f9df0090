package androidx.fragment.app;

import kotlin.jvm.functions.Function0;

/**
 * The owner of a fragment's view models: the fragment itself (1, the only selector in use).
 */
public final class m1_2 implements Function0<Object> {
    public final int selector;
    public final Fragment fragment;

    public m1_2(int selector, Fragment fragment) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
