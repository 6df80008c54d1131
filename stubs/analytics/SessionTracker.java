// Stand-in for the measurement SDK's session tracker: it runs on the SDK's worker thread (never
// the main thread) and reaches the service's prefs, logger, recorder, flags and session storage.
package analytics;

import android.os.Bundle;
import android.os.Looper;

public class SessionTracker extends AnalyticsHost {
    private final AnalyticsPrefs prefs = new AnalyticsPrefs();
    private final Flags config = new Flags();
    private final Bundle storage = new Bundle();
    public volatile boolean initialized = true;

    public SessionTracker(AnalyticsService service) {
        super(service);
    }

    public void assertWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public AnalyticsPrefs prefs() {
        return prefs;
    }

    public Logger logger() {
        return ((AnalyticsService) service).logger;
    }

    public EventRecorder eventLogger() {
        return ((AnalyticsService) service).recorder;
    }

    public Flags config() {
        return config;
    }

    public Bundle storage() {
        return storage;
    }
}
