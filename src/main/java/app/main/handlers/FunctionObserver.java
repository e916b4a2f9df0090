/*
 * Adapts a MainStateObserver function to a LiveData Observer, forwarding each changed value to the
 * function's invoke. Equality and hash code follow the wrapped function, so two adapters around
 * the same function are equal. Any other Observer that exposes that same function delegate is
 * equal as well.
 */
package app.main.handlers;

import androidx.lifecycle.Observer;

import app.kt.util.KotlinHelpers;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(MainStateObserver mainStateObserver) {
        this.function = mainStateObserver;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same;
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            same = KotlinHelpers.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }
}
