// Stand-in for Firebase performance's device cache: its preferences, opened once.
package perfprefs;

import android.content.SharedPreferences;

public final class PerfPreferences {
    public SharedPreferences sharedPreferences;
}
