// Stand-in for Firebase performance's TraceMetric: a named duration.
package perfmetrics;

public final class TraceMetric {
    public final String name;
    public final long durationUs;

    public TraceMetric(String name, long durationUs) {
        this.name = name;
        this.durationUs = durationUs;
    }
}
