package y0;

import kotlin.jvm.functions.Function0;

/**
 * Hands on what producer gives (1, the only selector in use).
 */
public final class d_2 implements Function0<Object> {
    public final Function0<?> producer;
    public final int selector;

    public d_2(Function0<?> producer, int selector) {
        this.producer = producer;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        return this.producer.invoke();
    }
}
