/*
 * Multi-purpose helper for SettingsFragment, chosen by lookup: 0 and 1 return the "auto_mode" and
 * "display_mode" ListPreference, 2 launches the POST_NOTIFICATIONS permission request, and 3
 * unchecks the switch preference. 4 returns the "persistent_notif" switch, 5 returns the
 * "reconnect_retries" SeekBarPreference, and any other value returns "reconnect_timeout". Lookups
 * return whatever findPreference returns for the key, which can be null; the two actions return
 * Unit.
 */
package app.ui;

import androidx.preference.ListPreference;
import androidx.preference.SeekBarPreference;

import kotlin.Unit;
import com.takisoft.preferencex.SwitchPreferenceCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsPreferenceLookup extends Lambda implements Function0 {

    public final int lookup;
    public final SettingsFragment fragment;

    public SettingsPreferenceLookup(SettingsFragment settingsFragment, int i) {
        super(0);
        this.lookup = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SettingsFragment settingsFragment = this.fragment;
        switch (lookup) {
            case 0:
            case 1:
                ListPreference preference;
                switch (this.lookup) {
                    case 0:
                        preference = (ListPreference) settingsFragment.findPreference("auto_mode");
                        break;
                    default:
                        preference = (ListPreference) settingsFragment.findPreference("display_mode");
                        break;
                }
                return preference;
            case 2:
            case 3:
                switch (lookup) {
                    case 2:
                        // Only launches the request with the permission name; the switch is not
                        // changed here.
                        settingsFragment.activityLauncher.launch("android.permission.POST_NOTIFICATIONS");
                        break;
                    default:
                        int i = SettingsFragment.ZERO;
                        // The lazily resolved switch may be null, in which case nothing is
                        // unchecked.
                        SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) settingsFragment.switchPref.getValue();
                        if (switchPreferenceCompat != null) {
                            switchPreferenceCompat.setChecked(false);
                            break;
                        }
                        break;
                }
                return unit;
            case 4:
                return (SwitchPreferenceCompat) settingsFragment.findPreference("persistent_notif");
            case 5:
            // Any value outside 0 to 4, including negatives, ends up here; the inner switch picks
            // "reconnect_retries" only for 5.
            default:
                SeekBarPreference seekBarPreference;
                switch (lookup) {
                    case 5:
                        seekBarPreference = (SeekBarPreference) settingsFragment.findPreference("reconnect_retries");
                        break;
                    default:
                        seekBarPreference = (SeekBarPreference) settingsFragment.findPreference("reconnect_timeout");
                        break;
                }
                return seekBarPreference;
        }
    }
}
