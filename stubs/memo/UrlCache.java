// Stand-in for Glide's ModelCache: its store of models, 500 at most as Glide's default.
package memo;

import lru.LruStore;

public final class UrlCache {
    public final Object store = new LruStore(500);
}
