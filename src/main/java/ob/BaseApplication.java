package ob;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import di.SingletonComponentImpl;

/**
 * The Hilt application base, written by hand in place of the generated one: the application holds
 * the singleton component that the activities' components come from.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /** The running application, for code that is handed no context. */
    public static BaseApplication current;

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new SingletonComponentImpl(this));

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        current = this;
        generatedComponent();
        super.onCreate();
    }
}
