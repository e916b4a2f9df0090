/*
 * Base activity that lazily builds its component manager and supplies a view model factory. The
 * factory wraps the framework's default factory with dependencies read through an entry point. The
 * component manager is created at most once, even under concurrent calls. A context listener is
 * registered in the constructor, so it is in place before the activity receives its context.
 */
package app.main.handlers;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.di.ActivityComponent;
import app.hilt.builders.ViewModelBuilder;
import app.hilt.components.ComponentManager;
import app.hilt.lifecycle.ViewModelFactory;
import app.hilt.lifecycle.ViewModelFactoryEntryPoint;
import app.listeners.ContextListener;

import com.google.android.gms.internal.measurement.d6_2;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import java.util.Objects;
import java.util.Set;

public abstract class GeneratedComponentActivity extends BaseActivity implements ComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedComponentActivity() {
        addOnContextAvailableListener(new ContextListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked first read skip the lock
        // once the manager is set. The second check under componentLock stops two threads from
        // each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        d6_2 dependencies = ((ActivityComponent) EntryPoints.get(this, ViewModelFactoryEntryPoint.class)).getFactoryDependencies();
        return new ViewModelFactory((Set) dependencies.t, Objects.requireNonNull(defaultFactory), (ViewModelBuilder) dependencies.u);
    }
}
