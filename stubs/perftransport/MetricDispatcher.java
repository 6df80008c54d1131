// Stand-in for Firebase performance's TransportManager: it keeps the metrics it is given instead of sending them.
package perftransport;

import java.util.ArrayList;
import java.util.List;

import perflog.PerfLogger;
import perfmetrics.AppState;
import perfmetrics.TraceMetric;

public final class MetricDispatcher {
    public static final PerfLogger logger = new PerfLogger();
    public final List<Object> sent = new ArrayList<>();

    public void log(TraceMetric metric, AppState state) { sent.add(metric); }

    public void dispatch(com.google.protobuf.A_2 builder, AppState state) { log((TraceMetric) builder.g(), state); }
}
