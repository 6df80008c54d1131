// Stand-in for the measurement SDK's service: whether collection is on, its logger and its event
// recorder.
package analytics;

public class AnalyticsService {
    public volatile boolean enabled = true;
    public Logger logger = new Logger();
    public final EventRecorder recorder = new EventRecorder();

    public boolean isEnabled() {
        return enabled;
    }

    public static void checkInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
