// Stand-in for WorkManager's SettableFuture (R8-merged): set a value or follow another future.
package workfutures;

import concurrent.PendingFuture;

import java.util.concurrent.Future;

public class SettableResult extends PendingFuture {
    public void set(Object value) { complete(value); }

    public void setFuture(Future<?> future) { delegate = future; }
}
