package app.core;

/** Holds one value given at its construction. */
public final class InstanceHolder {
    public final Object value;

    public InstanceHolder(Object value) {
        this.value = value;
    }
}
