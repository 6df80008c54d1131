// Stand-in for Play services' Task (not served): completes once with a result or an exception and
// tells its completion listeners, those added later at once.
package a3;

import com.google.android.gms.tasks.OnCompleteListener;

import java.util.ArrayList;
import java.util.List;

public final class o_2 {
    private final List<OnCompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    /** Set when the task was cancelled. */
    public volatile boolean cancelled;
    private Object result;
    private Exception exception;

    public synchronized boolean isSuccessful() { return complete && exception == null; }

    public synchronized Object getResult() { return result; }

    public synchronized Exception getException() { return exception; }

    public o_2 l(OnCompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    /** addOnSuccessListener: the listener gets the result on the executor once the task succeeds. */
    public o_2 d(java.util.concurrent.Executor executor, com.google.android.gms.tasks.OnSuccessListener listener) {
        return l(task -> {
            if (task.isSuccessful()) executor.execute(() -> listener.onSuccess(task.getResult()));
        });
    }

    public void succeed(Object value) { finish(value, null); }

    public void fail(Exception error) { finish(null, error); }

    private void finish(Object value, Exception error) {
        List<OnCompleteListener> toCall;
        synchronized (this) {
            if (complete) return;
            complete = true;
            result = value;
            exception = error;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener listener : toCall) listener.onComplete(this);
    }
}
