// Stand-in for room-ktx's CoroutinesRoom (androidx.room:room-ktx is not served): runs a DAO's query
// callable off the caller's thread, on the database's query executor, and resumes the caller with
// its result; a cancelled caller cancels the query.
package C0;

import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class e_2 {
    /** CoroutinesRoom.execute(db, false, signal, callable, continuation). */
    public static Object b(RoomDatabase db, CancellationSignal signal, Callable<?> callable, Continuation continuation) {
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
