// Stand-in for the measurement SDK's logger: a debug and a warning channel that keep their lines.
package analytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Logger {
    public final Channel debug = new Channel();
    public final Channel warn = new Channel();

    public static final class Channel {
        public final List<String> lines = new CopyOnWriteArrayList<>();

        public void log(String message) {
            lines.add(message);
        }

        public void logValue(Object value, String message) {
            lines.add(message + ": " + value);
        }
    }
}
