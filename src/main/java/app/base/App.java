package app.base;

import android.app.Application;

/**
 * The application. It keeps itself in `instance` for the code that has no context at hand.
 */
public class App extends Application {
    public static App instance;
    /** True while the servers list shows (ServersFragment keeps it). */
    public static boolean serverListShown;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
