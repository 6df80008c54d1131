// Stand-in for WorkManager's ConstraintListener: told the tracked state.
package listeners;

public interface StateListener {
    void onStateChanged(Object state);
}
