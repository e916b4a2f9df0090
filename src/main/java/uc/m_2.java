package uc;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value made once, on first use, from its initializer.
 */
public final class m_2 implements Lazy<Object> {
    private Function0<?> initializer;
    private Object value;

    public m_2(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (this.initializer != null) {
            this.value = this.initializer.invoke();
            this.initializer = null;
        }
        return this.value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return this.initializer == null;
    }
}
