// Stand-in for Glide's ModelLoader.LoadData: the model and the fetcher that loads it.
package loader;

import fetch.UrlFetcher;

public final class LoadRequest {
    public final Object model;
    public final UrlFetcher fetcher;

    public LoadRequest(Object model, UrlFetcher fetcher) {
        this.model = model;
        this.fetcher = fetcher;
    }
}
