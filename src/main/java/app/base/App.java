package app.base;

import android.app.Application;

import androidx.preference.PreferenceManager;

import helpers.DisplayModeHelper;

/**
 * The application. It keeps itself in `instance` for the code that has no context at hand, and
 * applies the stored display mode at start.
 */
public class App extends Application {
    public static App instance;
    /** True while the servers list shows (ServersFragment keeps it). */
    public static boolean serverListShown;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The display mode the settings stored (none: the system's).
        DisplayModeHelper.applyMode(PreferenceManager.getDefaultSharedPreferences(this).getString("display_mode", null));
    }
}
