// Stand-in for Google ads' mediation adapter factory: `create` gives an adapter whose `loader`
// supplies a banner loader for the format.
package mediation;

import ads.BannerLoader;
import android.content.Context;
import javax.inject.Provider;

public final class AdapterFactory {
    public final Context context;

    public AdapterFactory(Context context) {
        this.context = context;
    }

    public Adapter create(Context context, Object config, String format, Object extras, Object listener) {
        return new Adapter(() -> new BannerLoader(format));
    }

    public static final class Adapter {
        public final Provider loader;

        public Adapter(Provider loader) {
            this.loader = loader;
        }
    }
}
