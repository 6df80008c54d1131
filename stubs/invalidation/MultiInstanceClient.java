// Stand-in for Room's MultiInstanceInvalidationClient: the tracker it reports to.
package invalidation;

public final class MultiInstanceClient {
    public final TableTracker tracker;

    public MultiInstanceClient(TableTracker tracker) { this.tracker = tracker; }
}
