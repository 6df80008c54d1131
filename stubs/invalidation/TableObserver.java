// Stand-in for Room's InvalidationTracker.Observer: the tables it watches.
package invalidation;

public class TableObserver {
    public final String[] tables;

    public TableObserver(String... tables) { this.tables = tables; }
}
