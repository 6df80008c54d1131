// Stand-in for Glide's ModelCache.ModelKey: a cache key for a model, taken from a shared pool
// (QUEUE) and given back after a lookup.
package loader;

import java.util.ArrayDeque;
import java.util.Objects;

public final class CacheKey {
    public static final ArrayDeque<CacheKey> QUEUE = new ArrayDeque<>();
    private Object model;

    public static CacheKey obtain(Object model) {
        CacheKey key;
        synchronized (QUEUE) {
            key = QUEUE.poll();
        }
        if (key == null) {
            key = new CacheKey();
        }
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && Objects.equals(((CacheKey) other).model, model);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(model);
    }
}
