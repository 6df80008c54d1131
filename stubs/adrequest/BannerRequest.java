// Stand-in for Google ads' banner request: its payload goes to the loader.
package adrequest;

public final class BannerRequest {
    public final Object payload;

    public BannerRequest(Object payload) {
        this.payload = payload;
    }
}
