package app.hilt.components;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An Android class that holds its Hilt component.
 */
public interface ComponentManager extends GeneratedComponentManager<Object> {
}
