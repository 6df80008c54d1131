// Stand-in for a library object that carries a value computed on first use (its delegate).
package app.net;

import app.pending.PendingValue;

public final class ValueCarrier {
    public final PendingValue delegate;

    public ValueCarrier(PendingValue delegate) {
        this.delegate = delegate;
    }
}
