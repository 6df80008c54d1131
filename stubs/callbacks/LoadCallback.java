// Stand-in for Google ads' load callback: told when an ad has loaded.
package callbacks;

import com.google.android.gms.internal.ads.Bc;

public interface LoadCallback {
    void onLoaded(Bc ad);
}
