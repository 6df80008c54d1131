// Stand-in for Firebase A/B testing's AbtExperimentInfo: an experiment as a string map, checked for its required keys.
package abt;

import com.google.firebase.abt.AbtException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class ExperimentInfo {
    static final String[] REQUIRED = {"experimentId", "variantId", "experimentStartTime", "triggerTimeoutMillis", "timeToLiveMillis"};
    public final HashMap<String, String> map = new HashMap<>();

    public ExperimentInfo(String experimentId, String variantId, String triggerEvent, Date startTime, long triggerTimeoutMillis, long timeToLiveMillis) {
        map.put("experimentId", experimentId);
        map.put("variantId", variantId);
        map.put("triggerEvent", triggerEvent);
        map.put("experimentStartTime", Long.toString(startTime.getTime()));
        map.put("triggerTimeoutMillis", Long.toString(triggerTimeoutMillis));
        map.put("timeToLiveMillis", Long.toString(timeToLiveMillis));
    }

    private ExperimentInfo(Map<String, String> values) { map.putAll(values); }

    public HashMap toStringMap() { return new HashMap<>(map); }

    public static void validate(Map map) throws AbtException {
        for (String key : REQUIRED) {
            if (map.get(key) == null) throw new AbtException("missing " + key);
        }
    }

    /**
     * Unlike Firebase's fromMap, which parses the time values and throws AbtException on
     * non-numbers, this only checks that the keys are present and copies every entry.
     */
    public static ExperimentInfo fromMap(Map map) throws AbtException {
        validate(map);
        return new ExperimentInfo(map);
    }
}
