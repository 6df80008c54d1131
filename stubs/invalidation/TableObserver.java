// Stand-in for Room's InvalidationTracker.Observer: the tables it watches, and what it does when they change.
package invalidation;

import java.util.Set;

public class TableObserver {
    public final String[] tables;

    public TableObserver(String... tables) { this.tables = tables; }

    public void onInvalidated(Set<String> tables) {}
}
