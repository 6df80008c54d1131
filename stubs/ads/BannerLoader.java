// Stand-in for Google ads' mediation banner loader: the ad format it loads.
package ads;

public final class BannerLoader {
    public final String format;

    public BannerLoader(String format) {
        this.format = format;
    }
}
