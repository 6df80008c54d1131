// Stand-in for WorkManager's TimeLimiter: the launcher that stops work that ran too long.
package timelimit;

public final class TimeLimiter {
    public final Object launcher;

    public TimeLimiter(Object launcher) { this.launcher = launcher; }
}
