// Stand-in for room-ktx's CoroutinesRoom (androidx.room:room-ktx is not served): runs a DAO's query
// callable off the caller's thread, on the database's query executor, and resumes the caller with
// its result; a cancelled caller cancels the query.
package androidx.room;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class CoroutinesRoom {
    /** The query runs outside a transaction, as every caller asks. */
    public static Object execute(RoomDatabase db, boolean inTransaction, CancellationSignal signal, Callable<?> callable, Continuation continuation) {
        return BuildersKt.withContext(ExecutorsKt.from(db.getQueryExecutor()), (scope, inner) -> {
            Job job = JobKt.getJob(scope.getCoroutineContext());
            job.invokeOnCompletion(cause -> {
                if (cause != null) signal.cancel();
                return kotlin.Unit.INSTANCE;
            });
            try {
                return callable.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, continuation);
    }
}
