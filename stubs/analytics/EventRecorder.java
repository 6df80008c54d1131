// Stand-in for the measurement SDK's event and user-property recorder: keeps what it was given.
package analytics;

import android.os.Bundle;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventRecorder {
    public final List<Event> events = new CopyOnWriteArrayList<>();
    public final Map<String, Object> userProperties = new ConcurrentHashMap<>();

    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long time;

        Event(String origin, String name, Bundle params, long time) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.time = time;
        }
    }

    public void setUserProperty(String origin, String name, Object value, long time) {
        userProperties.put(name, value);
    }

    public void logEvent(long time, Bundle params, String origin, String name) {
        record(origin, name, params, true, true, time);
    }

    public void record(String origin, String name, Bundle params, boolean immediate, boolean checkOrigin, long time) {
        events.add(new Event(origin, name, params, time));
    }
}
