// Stand-in for Firebase performance's AppStartTrace: its clock and the dispatcher its start trace goes to.
package com.google.firebase.perf.metrics;

import perftransport.MetricDispatcher;
import perfutil.ClockSource;

public final class AppStartTrace {
    public static final ClockSource S = new ClockSource();
    public final MetricDispatcher x;

    public AppStartTrace(MetricDispatcher dispatcher) { this.x = dispatcher; }
}
