// Stand-in for Google ads' background banner load: runs the load on the executor it is posted to.
package viewcompat;

import adrequest.AdKind;
import adrequest.BannerRequest;
import android.content.Context;
import callbacks.LoadCallback;
import com.google.android.gms.internal.ads.Bc;

public final class BannerLoadTask implements Runnable {
    private final Context context;
    private final BannerRequest request;
    private final LoadCallback callback;

    public BannerLoadTask(Context context, BannerRequest request, LoadCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new Bc(context, AdKind.BANNER, request.payload, null, 0).n(callback);
    }
}
