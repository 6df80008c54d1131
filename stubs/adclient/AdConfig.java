// Stand-in for Google ads' client configuration: `settings` reads a flag by key (false unless set).
package adclient;

import java.util.concurrent.ConcurrentHashMap;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();
    public final Settings settings = new Settings();

    public static final class Settings {
        public final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();

        public Object read(Object key) {
            return values.getOrDefault(key, Boolean.FALSE);
        }
    }
}
