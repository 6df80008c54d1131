package app.ui;

import base.LazyValue;
import callback.Observer;
import checks.Checks;
import com.takisoft.preferencex.SwitchPreferenceCompat;
import app.ui2.PrefsStore;

/**
 * Mirrors an observed Boolean into the switch preference and into PrefsStore.
 */
public final class NotificationToggleObserver implements Observer, androidx.preference.q_2 {

    public final SettingsFragment fragment;

    public NotificationToggleObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = SettingsFragment.ZERO;
        SettingsFragment fragment = this.fragment;
        Checks.checkNotNullParameter(fragment, "this$0");
        // A null value throws here.
        Checks.checkNotNull(bool);
        boolean enabled = bool.booleanValue();
        LazyValue switchPref = fragment.switchPref;
        if (enabled) {
            // The switch may be absent. The stored settings are written either way.
            SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) switchPref.getValue();
            if (switchPreferenceCompat != null) {
                switchPreferenceCompat.setChecked(true);
            }
            PrefsStore.INSTANCE.getClass();
            // Turning on sets auto connect and clears the notifications setting. Turning off only
            // clears auto connect and leaves the notifications setting as it is.
            PrefsStore.setAutoConnect(true);
            PrefsStore.setNotificationsEnabled(false);
        } else {
            SwitchPreferenceCompat switchPreferenceCompat2 = (SwitchPreferenceCompat) switchPref.getValue();
            if (switchPreferenceCompat2 != null) {
                switchPreferenceCompat2.setChecked(false);
            }
            PrefsStore.INSTANCE.getClass();
            PrefsStore.setAutoConnect(false);
        }
    }
}
