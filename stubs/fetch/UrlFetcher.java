// Stand-in for Glide's HttpUrlFetcher: the address it fetches and its timeout in milliseconds.
package fetch;

import loader.ImageUrl;

public final class UrlFetcher {
    public final ImageUrl url;
    public final int timeout;

    public UrlFetcher(ImageUrl url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }
}
