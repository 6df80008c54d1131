// Stand-in for Room's observer wrapper: the observer it wraps, told of the tables it watches among those changed.
package invalidation;

import java.util.Set;
import java.util.TreeSet;

public final class ObserverWrapper {
    public final TableObserver observer;

    public ObserverWrapper(TableObserver observer) { this.observer = observer; }

    public void notifyByTableNames(String[] tables) {
        Set<String> changed = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (String table : tables) {
            for (String watched : observer.tables) {
                if (watched.equalsIgnoreCase(table)) changed.add(watched);
            }
        }
        if (!changed.isEmpty()) observer.onInvalidated(changed);
    }
}
