package app.main.handlers;

import com.ixvolia.android.view.main.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * What MainActivity's view models are kept in and built with: 1 its view-model store, 0 its
 * view-model factory.
 */
public final class MainActivityViewModelOwner implements Function0<Object> {
    public final MainActivity activity;
    public final int selector;

    public MainActivityViewModelOwner(MainActivity activity, int selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        return this.selector == 1 ? this.activity.getViewModelStore() : this.activity.getDefaultViewModelProviderFactory();
    }
}
