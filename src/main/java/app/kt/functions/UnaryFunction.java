package app.kt.functions;

import app.kt.core.FunctionMarker;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function of one argument.
 */
public interface UnaryFunction extends Function1<Object, Object>, FunctionMarker {
}
