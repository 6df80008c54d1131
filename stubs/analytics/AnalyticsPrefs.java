// Stand-in for the measurement SDK's stored session state: last visible time, session id, the
// "start a new session" flag and the referrer; a new session is due after 30 minutes away.
package analytics;

public final class AnalyticsPrefs {
    public final Value<Long> lastVisibleTime = new Value<>(0L);
    public final Value<Long> sessionId = new Value<>(0L);
    public final Value<Boolean> startNewSession = new Value<>(false);
    public final Value<String> referrer = new Value<>(null);
    public long sessionTimeout = 1_800_000L;

    public boolean shouldStartNewSession(long time) {
        return time - lastVisibleTime.get() > sessionTimeout;
    }

    public static final class Value<T> {
        private volatile T value;

        Value(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }
}
