package app.kt.lambdas;

import app.kt.core.FunctionMarker;

/**
 * A wrapper around a Kotlin function, equal to another around the same function.
 */
public interface FunctionHolder {
    FunctionMarker getFunction();
}
