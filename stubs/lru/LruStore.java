// Stand-in for Glide's LruCache: keeps up to `size` entries, dropping the least recently used.
package lru;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruStore {
    private final Map<Object, Object> entries;

    public LruStore(int size) {
        entries = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > size;
            }
        };
    }

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        return entries.put(key, value);
    }
}
