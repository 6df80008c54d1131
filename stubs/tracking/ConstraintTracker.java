// Stand-in for WorkManager's ConstraintTracker: the state it tracks.
package tracking;

public final class ConstraintTracker {
    public volatile Object currentState;
}
