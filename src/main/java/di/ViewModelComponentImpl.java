/*
 * Maps each of the three view-model class names to a provider that builds that view model.
 * MainViewModel and NotificationViewModel receive the singleton component's shared repositories.
 * ComDialogViewModel receives this component's SavedStateHandle. The Builder collects that handle
 * before build.
 */
package di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.dialog.ComDialogViewModel;
import app.hilt.builders.ViewModelBuilder;

import com.ixvolia.android.view.main.MainViewModel;
import com.ixvolia.android.view.notification.NotificationViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

/**
 * One view model's Hilt component, written by hand: it builds the app's view models from the
 * singleton component's objects and the view model's saved state.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private final SingletonComponentImpl singletonComponent;
    private final SavedStateHandle savedStateHandle;

    ViewModelComponentImpl(SingletonComponentImpl singletonComponent, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        SingletonComponentImpl app = this.singletonComponent;
        // Map.of builds a new immutable map on each call. The providers are lambdas, so no view
        // model is made until a provider's get runs, and each get makes a new one.
        return Map.of(
                MainViewModel.class.getName(), () -> new MainViewModel(app.localRepository(), app.remoteRepository(), app.resourceProvider()),
                ComDialogViewModel.class.getName(), () -> new ComDialogViewModel(this.savedStateHandle),
                NotificationViewModel.class.getName(), () -> new NotificationViewModel(app.localRepository()));
    }

    public static final class Builder implements ViewModelBuilder {
        private final SingletonComponentImpl singletonComponent;
        /**
         * Stays null unless savedStateHandle is called before build, and ComDialogViewModel then
         * receives null.
         */
        private SavedStateHandle savedStateHandle;

        Builder(SingletonComponentImpl singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public Builder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public Builder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // The lifecycle is accepted and dropped, and no view model here receives it.
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new ViewModelComponentImpl(this.singletonComponent, this.savedStateHandle);
        }
    }
}
