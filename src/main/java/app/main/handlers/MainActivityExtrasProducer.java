package app.main.handlers;

import com.ixvolia.android.view.main.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * The creation extras of MainActivity's view models (0, the only selector in use).
 */
public final class MainActivityExtrasProducer implements Function0<Object> {
    public final MainActivity activity;
    public final int selector;

    public MainActivityExtrasProducer(MainActivity activity, int selector) {
        this.activity = activity;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
