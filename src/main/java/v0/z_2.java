package v0;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The view-model store of the lazily found owner (7, the only selector in use).
 */
public final class z_2 implements Function0<Object> {
    public final int selector;
    public final Lazy<?> owner;

    public z_2(int selector, Lazy<?> owner) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
