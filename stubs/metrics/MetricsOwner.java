// Stand-in for the ads SDK's timing metrics owner: its reporter keeps each success and failure.
package metrics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MetricsOwner {
    public final Reporter reporter = new Reporter();

    public static final class Reporter {
        public final List<String> calls = new CopyOnWriteArrayList<>();

        public void reportSuccess(int key, long duration) {
            calls.add("success " + key + " " + duration);
        }

        public void reportFailure(int key, long duration, Object extra, Object error, String message) {
            calls.add("failure " + key + " " + duration + " " + message);
        }
    }
}
