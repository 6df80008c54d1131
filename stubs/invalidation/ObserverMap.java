// Stand-in for arch core's SafeIterableMap as Room's tracker keeps its observers: iteration walks a snapshot.
package invalidation;

import iteration.SafeIterator;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ObserverMap extends LinkedHashMap<TableObserver, ObserverWrapper> {
    public SafeIterator iterator() { return new SafeIterator(new ArrayList<>(entrySet())); }
}
