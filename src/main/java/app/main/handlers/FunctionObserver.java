package app.main.handlers;

import androidx.lifecycle.Observer;

import app.kt.core.FunctionMarker;
import app.kt.functions.UnaryFunction;
import app.kt.lambdas.FunctionHolder;
import app.kt.util.KotlinHelpers;

/**
 * Equality follows the wrapped function, so two wrappers around the same MainStateObserver compare
 * equal as observers.
 */
public final class FunctionObserver implements Observer, FunctionHolder {
    public final UnaryFunction function;

    public FunctionObserver(MainStateObserver mainStateObserver) {
        this.function = mainStateObserver;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same;
        if ((obj instanceof Observer) && (obj instanceof FunctionHolder)) {
            same = KotlinHelpers.areEqual(this.function, ((FunctionHolder) obj).getFunction());
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public final FunctionMarker getFunction() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the function too, keeping it consistent with equals.
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }
}
