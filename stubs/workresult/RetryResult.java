// Stand-in for WorkManager's ListenableWorker.Result.retry().
package workresult;

public final class RetryResult {
}
