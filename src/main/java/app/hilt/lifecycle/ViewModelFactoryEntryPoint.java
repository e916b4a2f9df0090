package app.hilt.lifecycle;

/**
 * Entry point of an activity component for the view-model factory parts.
 */
public interface ViewModelFactoryEntryPoint {
}
