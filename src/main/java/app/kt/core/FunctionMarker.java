package app.kt.core;

import kotlin.Function;

/**
 * A Kotlin function value.
 */
public interface FunctionMarker extends Function<Object> {
}
