/*
 * Links the SettingsFragment switch preference to the notification permission request.
 * onPreferenceChange lets the switch change freely, except when it is turned on under API 33 or
 * later without the permission; in that case it asks for the permission and rejects the change.
 * onActivityResult receives the grant result and sets the switch and the stored preferences to
 * match it.
 */
package app.ui;

import android.os.Build;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import com.takisoft.preferencex.SwitchPreferenceCompat;
import app.ui2.PrefsStore;

public final class NotificationToggleObserver implements ActivityResultCallback<Boolean>, Preference.OnPreferenceChangeListener {

    public final SettingsFragment fragment;

    public NotificationToggleObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        Boolean bool = (Boolean) obj;
        int i = SettingsFragment.ZERO;
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNull(bool);
        boolean enabled = bool.booleanValue();
        // The switch is resolved lazily and may be null, so each branch checks before touching it.
        Lazy switchPref = fragment.switchPref;
        // Granted: the switch is checked, auto-connect is stored as true and the
        // notifications-enabled setting is stored as false.
        if (enabled) {
            SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) switchPref.getValue();
            if (switchPreferenceCompat != null) {
                switchPreferenceCompat.setChecked(true);
            }
            PrefsStore.INSTANCE.getClass();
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

    /**
     * The switch's change listener: turning it on without the notification permission (Android 13
     * and up) asks for it (SettingsPreferenceLookup 2) and leaves the switch to the answer.
     */
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so any other value
        // means missing. Turning the switch off, or running below API 33, always returns true.
        if (Boolean.TRUE.equals(newValue) && Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                fragment.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
            new SettingsPreferenceLookup(fragment, 2).invoke();
            return false;
        }
        return true;
    }
}
