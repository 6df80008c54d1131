// Stand-in for Room's InvalidationTracker: its observers.
package invalidation;

public final class TableTracker {
    public final ObserverMap observerMap = new ObserverMap();
}
