package app.di;

import com.google.android.gms.internal.measurement.d6_2;

/**
 * The activity component's view-model factory parts: the Hilt view-model keys and the
 * view-model component builder.
 */
public interface ActivityComponent {
    d6_2 getFactoryDependencies();
}
