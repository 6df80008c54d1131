// Stand-in for the measurement SDK's client bridge: its service (null before it exists) and the
// scheduler that runs posted work on the main looper.
package analytics;

import android.os.Handler;
import android.os.Looper;

public class AnalyticsBridge {
    public final AnalyticsService service;
    private final Handler scheduler = new Handler(Looper.getMainLooper());

    public AnalyticsBridge(AnalyticsService service) {
        this.service = service;
    }

    public Handler scheduler() {
        return scheduler;
    }
}
