package helpers;

import androidx.appcompat.app.AppCompatDelegate;

import com.dzboot.ovpn.R;

import java.util.LinkedHashMap;
import java.util.Map;

/** The display modes the settings offer (the system's, light, dark), each with its label. */
public final class DisplayModeHelper {
    /** Stored value to label, in the list's order. */
    public static final Map<String, Integer> modes = new LinkedHashMap<>();

    static {
        modes.put("default", R.string.system_default);
        modes.put("light", R.string.display_mode_light);
        modes.put("dark", R.string.display_mode_dark);
    }

    /** Applies the mode to the app; null or an unknown value follows the system. */
    public static void applyMode(String mode) {
        AppCompatDelegate.setDefaultNightMode("light".equals(mode) ? AppCompatDelegate.MODE_NIGHT_NO
                : "dark".equals(mode) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
