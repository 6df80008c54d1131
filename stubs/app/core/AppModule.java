// Stand-in for a library's dependency-injection module: the application context it provides.
package app.core;

import android.content.Context;

public final class AppModule {
    public final Context context;

    public AppModule(Context context) {
        this.context = context;
    }
}
