// Stand-in for WorkManager's WorkerWrapper: its result future.
package workrunner;

import workfutures.SettableResult;

public final class WorkRunner {
    public final SettableResult resultFuture = new SettableResult();
}
