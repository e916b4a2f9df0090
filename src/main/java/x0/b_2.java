package x0;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * What a fragment's view models are built with, from the lazily found owner: 2 the factory (the
 * owner's default one, else the fragment's), 1 the creation extras.
 */
public final class b_2 implements Function0<Object> {
    public final Fragment fragment;
    public final int selector;
    public final Lazy<?> owner;

    public b_2(Fragment fragment, int selector, Lazy<?> owner) {
        this.fragment = fragment;
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Object owner = this.owner.getValue();
        if (this.selector == 2) {
            return owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()
                    : this.fragment.getDefaultViewModelProviderFactory();
        }
        return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
    }
}
