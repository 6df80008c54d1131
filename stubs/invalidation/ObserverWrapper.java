// Stand-in for Room's observer wrapper: the observer it wraps.
package invalidation;

public final class ObserverWrapper {
    public final TableObserver observer;

    public ObserverWrapper(TableObserver observer) { this.observer = observer; }
}
