// Stand-in for a library's value computed on first use (R8 merged it into the app): resolve
// computes it once and then gives the same value.
package app.pending;

import kotlin.jvm.functions.Function0;

public final class PendingValue {
    private Function0<?> producer;
    private Object value;

    public PendingValue(Function0<?> producer) {
        this.producer = producer;
    }

    public synchronized Object resolve() {
        if (producer != null) {
            value = producer.invoke();
            producer = null;
        }
        return value;
    }
}
