/*
 * Robolectric tests that open the settings screen through MainActivity's navigation drawer and
 * check its preference summaries and list entries, language and night-mode changes, the
 * persistent-notification switch with its permission flow, and the link and consent-reset items.
 * Each test builds its activity through the controller field and opens the fragment with open().
 * After a language or mode change recreates the activity, shown() reads the new activity and
 * fragment again. The default locale, night mode and ConnectionManager.state are process-wide
 * statics, so restore() sets them back after every test to keep them from leaking into later
 * tests.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.SeekBarPreference;

import app.strings.StringDecryptor;
import app.testing.AppRule;
import app.ui2.LanguageUtils;
import app.ui2.PrefsStore;
import app.vpn.ConnectionState;

import com.dzboot.ovpn.R;
import com.dzboot.ovpn.activities.IntroActivity;
import com.dzboot.ovpn.activities.MainActivity;
import com.takisoft.preferencex.SwitchPreferenceCompat;

import helpers.ConsentManager;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import vpnstatus.ConnectionManager;

/** The settings screen, opened from the drawer's settings item. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Compared with the last permission request and granted on the shadow application, written as
     * a literal rather than taken from Manifest.permission.
     */
    private static final String NOTIFY = "android.permission.POST_NOTIFICATIONS";

    @Rule
    public final AppRule app = new AppRule();

    /**
     * Captured when the test instance is built, before any test changes it, so restore() can put
     * the same default locale back.
     */
    private final Locale locale = Locale.getDefault();
    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity,
     * already created, started and resumed by setup().
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    /**
     * Not final, because shown() replaces it once a recreate has made the controller return a new
     * activity.
     */
    private MainActivity activity = controller.get();

    @After
    public void restore() {
        Locale.setDefault(locale);
        // Follow-system is the mode this class treats as the untouched one; tests that choose
        // "dark" would otherwise leave night mode on for the next test.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // The notification test sets this static to connected part-way through, and a failed
        // assertion there would skip its own reset.
        ConnectionManager.state = ConnectionState.LEVEL_DISCONNECTED;
    }

    private SettingsFragment open() {
        // Acts as a tap on the drawer item with this numeric id. performIdentifierAction returns
        // true only when a handler consumed the item, so the assertion fails if the id no longer
        // reaches a handler.
        assertTrue(activity.binding().navigationView.getMenu().performIdentifierAction(0x7f0901bc, 0));
        return shown();
    }

    private SettingsFragment shown() {
        // Runs pending main-looper work, so the fragment transaction or recreate has finished
        // before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        // The cast throws if the container holds another fragment; an empty container gives null,
        // which fails later in summary().
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static CharSequence summary(SettingsFragment fragment, String key) {
        // findPreference returns null for an unknown key, so a renamed key fails here with a
        // NullPointerException.
        return fragment.findPreference(key).getSummary();
    }

    @Test
    public void opensWithSummariesAndLists() {
        SettingsFragment fragment = open();
        // The seek-bar summaries are expected to show 8 and 5 when nothing has been stored, each
        // formatted through its own string resource.
        assertEquals(activity.getString(0x7f1201bb, 8), summary(fragment, "reconnect_timeout"));
        assertEquals(activity.getString(0x7f1201b8, 5), summary(fragment, "reconnect_retries"));
        // The expected name comes from the same helper and the stored code, so the check still
        // holds whatever code PrefsStore returns.
        assertEquals(activity.getString(0x7f1200c8, LanguageUtils.getLanguageName(activity, PrefsStore.getLanguageCode())),
                summary(fragment, "lang"));
        // The stored auto mode and display mode are hidden keys: their defaults show.
        assertEquals(activity.getString(0x7f120038, "Recommended"), summary(fragment, "auto_mode"));
        assertEquals(activity.getString(0x7f120097, "System default"), summary(fragment, "display_mode"));

        ListPreference lang = fragment.findPreference("lang");
        // Entry values must equal SUPPORTED_LANGUAGES in the same order, and entry 0 is labelled
        // "System default".
        assertArrayEquals(LanguageUtils.SUPPORTED_LANGUAGES.toArray(), lang.getEntryValues());
        assertEquals("System default", lang.getEntries()[0]);
        // French is looked up by its index in the supported list, so the check does not depend on
        // where "fr" sits in that list.
        assertEquals("français", lang.getEntries()[LanguageUtils.SUPPORTED_LANGUAGES.indexOf("fr")]);
        ListPreference display = fragment.findPreference("display_mode");
        assertArrayEquals(new CharSequence[]{"System default", "Light", "Dark"}, display.getEntries());
        assertArrayEquals(new CharSequence[]{"default", "light", "dark"}, display.getEntryValues());
        ListPreference auto = fragment.findPreference("auto_mode");
        assertArrayEquals(new CharSequence[]{"Recommended", "Lowest ping", "Random"}, auto.getEntries());
        assertTrue(fragment.findPreference("ads_category").isVisible() && fragment.findPreference("reset_gdpr").isVisible());
        String screen = AppRule.screenText(fragment.requireView());
        // screenText puts each drawn text in brackets on its own line. The check needs the
        // "[Language]" title directly followed by the summary, which proves the summary is drawn
        // on screen and not only set on the preference.
        assertTrue(screen, screen.contains("[Language]\n[" + summary(fragment, "lang") + "]"));
    }

    @Test
    public void storedChangesUpdateSummariesAndApply() {
        SettingsFragment fragment = open();
        for (String key : new String[]{"reconnect_retries", "reconnect_timeout", "auto_mode", "display_mode"}) {
            // With "old" set first, a default summary read after the changes below must have been
            // written again by a change listener, not left over from opening.
            fragment.findPreference(key).setSummary("old");
        }
        ((SeekBarPreference) fragment.findPreference("reconnect_retries")).setValue(3);
        ((SeekBarPreference) fragment.findPreference("reconnect_timeout")).setValue(20);
        ((ListPreference) fragment.findPreference("auto_mode")).setValueIndex(2);
        // The summaries read hidden keys, which the plain ones never meet: they show the defaults.
        assertEquals(activity.getString(0x7f1201b8, 5), summary(fragment, "reconnect_retries"));
        assertEquals(activity.getString(0x7f1201bb, 8), summary(fragment, "reconnect_timeout"));
        assertEquals(activity.getString(0x7f120038, "Recommended"), summary(fragment, "auto_mode"));

        // Earlier tests' activities stay registered with AppCompat: only this one follows the mode.
        Set<WeakReference<AppCompatDelegate>> delegates = ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates");
        // Keeps only the weak reference to this activity's delegate, so the mode change below
        // applies to this activity and to no other.
        delegates.removeIf(delegate -> delegate.get() != activity.getDelegate());
        ((ListPreference) fragment.findPreference("display_mode")).setValue("dark");
        assertEquals(activity.getString(0x7f120097, "Dark"), summary(fragment, "display_mode"));
        // Choosing "dark" sets the app-wide default night mode, not just this screen's.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // The mode change may have recreated the activity, so the fragment is read again before
        // the language is set.
        fragment = shown();
        MainActivity before = activity;
        ((ListPreference) fragment.findPreference("lang")).setValue("fr");
        fragment = shown();
        assertNotSame(before, activity);
        // The choice is written under Locale.Helper.Selected.Language in the shared preferences
        // file named R5.a_2.
        assertEquals("fr", activity.getSharedPreferences("R5.a_2", 0).getString("Locale.Helper.Selected.Language", null));
        // The old activity, kept in before, is the one whose localeDelegate is read, because the
        // language is handed to it before the recreate.
        assertEquals(Locale.FRENCH, before.localeDelegate.x);
        // The recreated activity's own resources already use the new language.
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(activity.getString(0x7f1200c8, LanguageUtils.getLanguageName(activity, PrefsStore.getLanguageCode())),
                summary(fragment, "lang"));
    }

    @Test
    public void chosenLanguageAndDisplayModeHoldAtTheNextStart() {
        SettingsFragment fragment = open();
        Set<WeakReference<AppCompatDelegate>> delegates = ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates");
        // The same narrowing of AppCompat's delegate set as in the previous test, so only this
        // activity follows the mode change.
        delegates.removeIf(delegate -> delegate.get() != activity.getDelegate());
        ((ListPreference) fragment.findPreference("display_mode")).setValue("dark");
        ((ListPreference) shown().findPreference("lang")).setValue("de");
        shown();
        // The app starts again: the process begins in the system's language and mode.
        controller.pause().stop().destroy();
        // Locale, resource qualifiers and night mode are put back to the system's values, so
        // German and night at the next start can only come from the stored choices.
        Locale.setDefault(locale);
        R5.a_2.b(activity.getApplication(), locale);
        // The "+notnight" qualifier makes the system configuration light, so a night uiMode below
        // must come from the app's stored mode.
        RuntimeEnvironment.setQualifiers("+notnight");
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Runs Application.onCreate again, as a new process would, before any activity is built.
        activity.getApplication().onCreate();
        // The intro screen is the first activity started here, and its configuration has to carry
        // both choices.
        Configuration started = Robolectric.buildActivity(IntroActivity.class).setup().get().getResources().getConfiguration();
        assertEquals(Locale.GERMAN, started.getLocales().get(0));
        assertEquals(Configuration.UI_MODE_NIGHT_YES, started.uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(Locale.GERMAN, Robolectric.buildActivity(MainActivity.class).setup().get().localeDelegate.x);
    }

    @Test
    public void persistentNotificationFollowsTheSwitchAndPermission() {
        SettingsFragment fragment = open();
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        SwitchPreferenceCompat notif = fragment.findPreference("persistent_notif");
        // The switch starts checked in a fresh store.
        assertTrue(notif.isChecked());
        // Turning the switch off needs no permission and takes effect at once.
        notif.performClick();
        assertFalse(notif.isChecked());
        // Turning on without the permission asks for it; the answer sets the switch.
        notif.performClick();
        assertFalse(notif.isChecked());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{NOTIFY}, request.requestedPermissions);
        // A denial leaves the switch off. The stored flag is read with a default of true, so only
        // an explicitly stored false passes, and notification 6 has not been posted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(notif.isChecked());
        assertFalse(PrefsStore.getPrefs().getBoolean(StringDecryptor.decrypt(-7819153272658261161L), true));
        assertNull(shadowOf(notifications).getNotification(6));

        // The shadow grant comes before the granted result is delivered, so any permission check
        // made inside the handler sees the permission granted.
        shadowOf(activity.getApplication()).grantPermissions(NOTIFY);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(notif.isChecked());
        // A default of false here means the check passes only when true was actually stored.
        assertTrue(PrefsStore.getPrefs().getBoolean(StringDecryptor.decrypt(-7819153272658261161L), false));
        assertNotNull(shadowOf(notifications).getNotification(6));
        // Off keeps the notification while the VPN runs, and cancels it otherwise.
        ConnectionManager.state = ConnectionState.LEVEL_CONNECTED;
        // Turned off while connected, the switch leaves notification 6 in place.
        notif.performClick();
        assertNotNull(shadowOf(notifications).getNotification(6));
        // Turns the switch back on, so the lambda call below starts from a checked switch with its
        // notification showing.
        notif.performClick();
        ConnectionManager.state = ConnectionState.LEVEL_DISCONNECTED;
        // Invoking SettingsPreferenceLookup with the argument 3 after the state is back to
        // disconnected returns Unit and leaves the switch off with notification 6 cancelled.
        assertSame(Unit.INSTANCE, new SettingsPreferenceLookup(fragment, 3).invoke());
        assertFalse(notif.isChecked());
        assertNull(shadowOf(notifications).getNotification(6));
    }

    @Test
    public void linksAndConsentReset() {
        SettingsFragment fragment = open();
        fragment.findPreference("go_to_info_page_key").performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The app-details intent carries a "package:" URI built from this app's own package name.
        assertEquals("package:" + activity.getPackageName(), details.getDataString());
        fragment.findPreference("my_subscriptions").performClick();
        // The subscriptions link is a Play Store URL with the package name as its query parameter.
        assertEquals("https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        fragment.findPreference("go_to_vpn_settings").performClick();
        assertEquals("android.settings.VPN_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // The second click therefore takes the failure path, which shows the toast read next.
        shadowOf(activity.getApplication()).checkActivities(true);
        fragment.findPreference("go_to_vpn_settings").performClick();
        assertEquals(activity.getString(2131886454), ShadowToast.getTextOfLatestToast());

        ConsentManager consent = ConsentManager.getInstance(activity);
        // The counter is read before the click so the test checks for exactly one more reset.
        // gathered is cleared so that true afterwards proves the click gathered consent again.
        int resets = consent.resets;
        consent.gathered = false;
        fragment.findPreference("reset_gdpr").performClick();
        assertEquals(resets + 1, consent.resets);
        assertTrue(consent.gathered);
    }
}
