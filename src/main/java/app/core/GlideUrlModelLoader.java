/*
 * Builds load requests for ImageUrl models. When a UrlCache is present, an equal model already
 * stored there replaces the incoming one; otherwise the incoming model is stored under a new key.
 * The chosen model is then paired with a UrlFetcher whose timeout comes from the TIMEOUT option.
 */
package app.core;

import fetch.UrlFetcher;

import java.util.ArrayDeque;

import loader.CacheKey;
import loader.ImageUrl;
import loader.LoadRequest;
import loader.UrlLoader;

import lru.LruStore;

import memo.UrlCache;

import options.OptionKey;
import options.OptionSet;

public final class GlideUrlModelLoader implements UrlLoader {
    /**
     * Option key read in load. Its value is unboxed as an Integer, so the option set must yield
     * one.
     */
    public static final OptionKey TIMEOUT = OptionKey.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final UrlCache cache;

    public GlideUrlModelLoader(UrlCache cache) {
        this.cache = cache;
    }

    @Override
    public final LoadRequest load(Object object, int width, int height, OptionSet options) {
        ImageUrl model = (ImageUrl)object;
        UrlCache cache = this.cache;
        if (cache != null) {
            CacheKey key = CacheKey.obtain(model);
            Object cached = ((LruStore)cache.store).get(key);
            ArrayDeque arrayDeque = CacheKey.QUEUE;
            // The lookup key is offered back to the shared CacheKey.QUEUE under that queue's lock
            // once the get is done, so the put on a miss obtains a separate key.
            synchronized (arrayDeque) {
                arrayDeque.offer(key);
            }
            ImageUrl alternate = (ImageUrl)cached;
            if (alternate == null) {
                CacheKey newKey = CacheKey.obtain(model);
                ((LruStore)cache.store).put(newKey, model);
            } else {
                model = alternate;
            }
        }
        int timeout = (Integer)options.get(TIMEOUT);
        return new LoadRequest(model, new UrlFetcher(model, timeout));
    }

    @Override
    public final boolean handles(Object object) {
        ImageUrl url = (ImageUrl)object;
        return true;
    }
}
