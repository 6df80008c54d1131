// Stand-in for WorkManager's foreground-info step: its future and the worker asked for its foreground info.
package foreground;

import concurrent.PendingFuture;

import java.util.concurrent.Future;

public final class ForegroundTask {
    public interface Worker {
        Future<?> getForegroundInfoAsync();
    }

    public final PendingFuture future = new PendingFuture();
    public final Worker worker;

    public ForegroundTask(Worker worker) { this.worker = worker; }
}
