package rc;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A fragment that holds its Hilt component, reached through c().
 */
public interface b_2 extends GeneratedComponentManager<Object> {
    Object c();

    @Override
    default Object generatedComponent() {
        return c();
    }
}
