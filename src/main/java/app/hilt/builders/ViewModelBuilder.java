package app.hilt.builders;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component for one view model.
 */
public interface ViewModelBuilder extends ViewModelComponentBuilder {
}
