// Stand-in for the measurement SDK's feature flags: `sessionFlag` clears session data on a new
// session; flags are off unless turned on.
package analytics;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Flags {
    public static final String sessionFlag = "measurement.session.clear_data";
    public final Set<Object> enabled = ConcurrentHashMap.newKeySet();

    public boolean isEnabled(String appId, Object flag) {
        return enabled.contains(flag);
    }
}
