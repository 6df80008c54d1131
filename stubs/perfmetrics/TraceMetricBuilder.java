// Stand-in for Firebase performance's TraceMetric builder.
package perfmetrics;

public final class TraceMetricBuilder extends com.google.protobuf.A_2 {
    public String name;
    public long durationUs;

    @Override
    public Object g() { return new TraceMetric(name, durationUs); }
}
