// Stand-in for WorkManager's future internals (R8-merged): a future whose state is null while pending, the value once set, or CancelledState.
package concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import workfutures.CancelledState;

public class PendingFuture implements Future<Object> {
    public volatile Object state;
    public Future<?> delegate;

    public synchronized void complete(Object value) {
        if (state == null) {
            state = value;
            notifyAll();
        }
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        synchronized (this) {
            if (state != null) return false;
            state = new CancelledState();
            notifyAll();
        }
        if (delegate != null) delegate.cancel(mayInterrupt);
        return true;
    }

    @Override
    public boolean isCancelled() { return state instanceof CancelledState; }

    @Override
    public boolean isDone() { return state != null || (delegate != null && delegate.isDone()); }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        if (delegate != null && state == null) return delegate.get();
        synchronized (this) {
            while (state == null) wait();
        }
        if (state instanceof Throwable) throw new ExecutionException((Throwable) state);
        return state;
    }

    /**
     * The timeout and unit are ignored: this waits as long as get() does and never throws
     * TimeoutException, unlike the Future contract.
     */
    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException { return get(); }
}
