// Stand-in for WorkManager's future internals (R8-merged): the state of a cancelled future.
package workfutures;

public final class CancelledState {
}
