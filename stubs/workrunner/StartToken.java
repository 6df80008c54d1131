// Stand-in for WorkManager's StartStopToken: the work it started.
package workrunner;

public final class StartToken {
    public final String workId;

    public StartToken(String workId) { this.workId = workId; }
}
