package app.kt.lambdas;

import kotlin.jvm.internal.Lambda;

/**
 * The base of a Kotlin lambda class, with its arity.
 */
public abstract class LambdaBase extends Lambda<Object> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
