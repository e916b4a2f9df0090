/*
 * Serves one activity's Hilt lookups. It gives the view-model factory the three view-model class
 * names and a ViewModelComponentImpl builder over the app's singleton component. For each fragment
 * that asks, it builds a FragmentComponentImpl that points back to this component.
 */
package di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.dialog.ComDialogViewModel;
import app.hilt.lifecycle.ViewModelFactoryEntryPoint;

import com.google.android.gms.internal.measurement.d6_2;
import com.ixvolia.android.view.main.MainViewModel;
import com.ixvolia.android.view.notification.NotificationViewModel;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * An activity's Hilt component, written by hand: it hands the view-model factory its keys (the
 * view models Hilt builds) and builder, and builds the fragment components.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent, app.di.ActivityComponent,
        ViewModelFactoryEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    /**
     * Set.of gives an immutable set and rejects duplicates. The names match the keys of
     * ViewModelComponentImpl.getHiltViewModelMap, which uses the same getName values.
     */
    public static final Set<String> VIEW_MODEL_KEYS = Set.of(MainViewModel.class.getName(),
            ComDialogViewModel.class.getName(), NotificationViewModel.class.getName());

    public final ActivityRetainedComponentImpl retainedComponent;
    public final Activity activity;

    ActivityComponentImpl(ActivityRetainedComponentImpl retainedComponent, Activity activity) {
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    @Override
    public d6_2 getFactoryDependencies() {
        // Each call makes a fresh builder, so a saved-state handle set on one builder is never
        // seen by another.
        return new d6_2(VIEW_MODEL_KEYS, new ViewModelComponentImpl.Builder(this.retainedComponent.singletonComponent));
    }

    /** The fragments' name for getFactoryDependencies. */
    public d6_2 getViewModelFactoryDependencies() {
        return getFactoryDependencies();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // The anonymous builder keeps whatever fragment() last received. Calling build before
        // fragment() yields a component whose fragment is null.
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponentImpl build() {
                return new FragmentComponentImpl(ActivityComponentImpl.this, this.fragment);
            }
        };
    }
}
