/*
 * Runs the settings screen. On creation it inflates the preference XML, fills the language,
 * auto-mode and display-mode lists with entries and values, and sets summaries from stored values.
 * A change listener, registered only between onResume and onPause, refreshes summaries and applies
 * each change as it is made. Clicks on a few keys open system settings, the subscriptions page or
 * a consent reset. The persistent-notification switch and the permission-request launcher both
 * report to a NotificationToggleObserver.
 */
package app.ui

import androidx.core.app.NotificationManagerCompat
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import base.TitledScreen
import com.dzboot.ovpn.activities.MainActivity
import com.dzboot.ovpn.data.models.Server
import com.takisoft.preferencex.PreferenceCategory
import com.takisoft.preferencex.PreferenceFragmentCompat
import com.takisoft.preferencex.SwitchPreferenceCompat
import app.strings.StringDecryptor as StringDecoder
import helpers.ConsentManager
import helpers.DisplayModeHelper
import app.ui2.LanguageUtils as LanguageHelper
import app.ui2.VpnNotifications as PersistentNotification
import app.ui2.PrefsStore as Prefs
import java.util.Locale
import vpnstatus.ConnectionManager as VpnState

/**
 * The fragment is its own OnSharedPreferenceChangeListener, so onSharedPreferenceChanged fires for
 * every preference write while it is resumed, including writes made by the preference widgets.
 */
class SettingsFragment : PreferenceFragmentCompat(), TitledScreen,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Also returned by toString.
     */
    override val logTag: String = "PreferencesFragment"

    override val titleResId: Int
        get() = 2131886556


    /**
     * These lazy lookups resolve on first use, which must come after setPreferencesFromResource; a
     * lookup made earlier would cache null for good.
     */
    private val displayModePref by lazy { findPreference<ListPreference>("display_mode") }

    private val serverPref by lazy { findPreference<ListPreference>("auto_mode") }
    private val timeoutPref by lazy { findPreference<SeekBarPreference>("reconnect_timeout") }
    private val retriesPref by lazy { findPreference<SeekBarPreference>("reconnect_retries") }
    /**
     * Unlike the others, this one is a Lazy object exposed as a field, so callers read it through
     * value.
     */
    @JvmField val switchPref = lazy { findPreference<SwitchPreferenceCompat>("persistent_notif") }

    /**
     * The summary is built from the string stored under a StringDecoder key, which
     * Server.getAutoModeString turns into display text.
     */
    fun updateAutoModeSummary() {
        serverPref?.run {
            summary = getString(
                2131886136,
                Server.getAutoModeString(
                    requireContext(),
                    Prefs.getPrefs().getString(
                        StringDecoder.decode(-7819153135219307689L),
                        StringDecoder.decode(-7819153178168980649L)
                    )
                )
            )
        }
    }

    /**
     * An unknown or null mode is not in DisplayModeHelper.modes and falls back to a fixed string
     * resource instead of failing.
     */
    fun updateDisplayModeSummary(mode: String?) {
        displayModePref?.run {
            summary =
                getString(2131886231, getString(DisplayModeHelper.modes[mode] ?: 2131886212))
        }
    }

    /**
     * The count comes from Prefs.getCounter, not from the seek bar's own value.
     */
    fun updateRetriesSummary() {
        retriesPref?.run {
            summary =
                getString(2131886520, Prefs.getCounter())
        }
    }

    /**
     * The XML must be inflated first so that the lazy lookups and findPreference calls below find
     * their targets.
     */
    override fun onCreatePreferencesFix(bundle: Bundle?, rootKey: String?) {
        setPreferencesFromResource(2132082694, rootKey)
        updateTimeoutSummary()
        updateRetriesSummary()

        // The host must be a MainActivity or this cast throws; the returned manager is not kept
        // here, and reset_gdpr fetches it again.
        ConsentManager.getInstance(activity as MainActivity)
        findPreference<PreferenceCategory>("ads_category")?.isVisible = true
        findPreference<Preference>("reset_gdpr")?.isVisible = true

        findPreference<ListPreference>("lang")?.let { pref ->
            with(pref) {
                // Labels and entryValues come from the same SUPPORTED_LANGUAGES list, so index i
                // of one matches index i of the other.
                entries = LanguageHelper.SUPPORTED_LANGUAGES.map { locale ->
                    LanguageHelper.getLanguageName(requireContext(), locale)
                }.toTypedArray()
            }
        }
        findPreference<ListPreference>("lang")?.let { pref ->
            with(pref) {
                entryValues = LanguageHelper.SUPPORTED_LANGUAGES.toTypedArray()
            }
        }
        // The summary shows the name for the language code held in Prefs, not the ListPreference's
        // own value.
        findPreference<ListPreference>("lang")?.run {
            summary = getString(
                2131886280,
                LanguageHelper.getLanguageName(requireContext(), Prefs.getLanguageCode())
            )
        }
        serverPref?.let { pref ->
            with(pref) {
                entries = Server.getAutoModeEntries(requireContext())
            }
        }
        serverPref?.let { pref ->
            with(pref) {
                entryValues = Server.getAutoModeValues()
            }
        }
        updateAutoModeSummary()
        displayModePref?.let { pref ->
            with(pref) {
                // Labels and keys both come from walks over the same modes map, so their positions
                // line up.
                entries = DisplayModeHelper.modes.map { (_, resId) ->
                    requireContext().getString(resId)
                }.toTypedArray()
            }
        }
        displayModePref?.let { pref ->
            with(pref) {
                entryValues = DisplayModeHelper.modes.keys.toTypedArray()
            }
        }
        // If getString returns null, the summary keeps whatever the XML gave it.
        Prefs.getPrefs().getString(
            StringDecoder.decode(-7819152989190419625L),
            StringDecoder.decode(-7819153045024994473L)
        )?.let { mode ->
            updateDisplayModeSummary(mode)
        }
        // The same observer type backs activityLauncher, so switch changes and permission results
        // reach one kind of handler.
        switchPref.value?.onPreferenceChangeListener = NotificationToggleObserver(this)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so preference changes are handled here only while the fragment is
        // resumed.
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Returns true for the keys handled here and defers every other key to the superclass.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            "go_to_info_page_key" -> activity?.let { activity ->
                try {
                    // Opens this package's app details page; if no activity can handle that, it
                    // falls back to the general application list.
                    Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.parse("package:" + activity.packageName)
                        activity.startActivity(this)
                    }
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS))
                }
            }
            "go_to_vpn_settings" -> activity?.let {
                try {
                    // Devices without a VPN settings screen throw ActivityNotFoundException, which
                    // is reported with a short toast.
                    val intent = Intent("android.settings.VPN_SETTINGS")
                    it.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        it,
                        2131886454,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            "my_subscriptions" -> activity?.let {
                // Opens the account subscriptions page, filtered by this package name, through
                // ACTION_VIEW.
                it.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions?package=${it.packageName}")
                    )
                )
            }
            "reset_gdpr" -> {
                val act = activity as MainActivity
                val consentManager = ConsentManager.getInstance(act)
                // gatherConsent runs only when resetConsent invokes this callback, so consent is
                // asked again after the reset.
                ConsentManager.resetConsent(act) {
                    consentManager.gatherConsent(act)
                }
            }
            else ->
                return super.onPreferenceTreeClick(preference)
        }

        return true
    }

    /**
     * The field initializer registers the launcher before the fragment is created, as
     * registerForActivityResult requires. The launcher asks for one runtime permission and passes
     * the granted flag to a NotificationToggleObserver.
     */
    @JvmField val activityLauncher =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), NotificationToggleObserver(this))

    override fun onSharedPreferenceChanged(sp: SharedPreferences, key: String?) {
        // The key is null when all preferences are cleared, and such calls are ignored.
        key?.let { key ->
            when (key) {
                "reconnect_retries" ->
                    updateRetriesSummary()
                "lang" -> {
                    val act = activity as MainActivity
                    val language: String? = sp.getString("lang", "default")
                    // A null, blank or "default" value follows the system: the first locale of the
                    // system configuration, else the JVM default. For example, "fr" becomes
                    // Locale("fr") with an empty country.
                    val locale: Locale = if (language.isNullOrBlank()
                        || language == "default"
                    ) {
                        val systemLocale = androidx.core.os.ConfigurationCompat.getLocales(
                            Resources.getSystem().configuration
                        )[0]

                        if (systemLocale != null) {
                            systemLocale
                        } else {
                            Locale.getDefault()
                        }
                    } else {
                        Locale(language)
                    }

                    // Persist the chosen locale, apply it and restart the activity
                    val localeDelegate = act.localeDelegate
                    // The language and country are saved as separate keys in a preferences file
                    // named after R5.a_2's class name.
                    act.getSharedPreferences(R5.a_2::class.java.name, Context.MODE_PRIVATE)
                        .edit()
                        .putString("Locale.Helper.Selected.Language", locale.language)
                        .putString("Locale.Helper.Selected.Country", locale.country)
                        .apply()
                    // setDefault changes the process-wide default, so formatting anywhere in the
                    // process uses the new locale from here on.
                    Locale.setDefault(locale)
                    R5.a_2.b(act, locale)
                    localeDelegate.x = locale

                    // recreate rebuilds the activity and this fragment, so their text is reloaded
                    // in the new locale.
                    act.recreate()
                }
                "reconnect_timeout" ->
                    updateTimeoutSummary()
                "persistent_notif" ->
                    if (sp.getBoolean("persistent_notif", true))
                        // A default of true treats an unset switch as on.
                        PersistentNotification.showConnectionNotification(requireContext(), MainActivity::class.java)
                    else {
                        val context = requireContext()
                        // The notification stays while the VPN is running
                        if (!VpnState.isRunning())
                            NotificationManagerCompat.from(context).cancel(6)
                    }
                "display_mode" ->
                    sp.getString(
                        "display_mode",
                        "default"
                    ).also { mode ->
                        updateDisplayModeSummary(mode)
                        // The summary and applyMode receive the same value; a missing key yields
                        // "default".
                        DisplayModeHelper.applyMode(mode)
                    }
                "auto_mode" ->
                    updateAutoModeSummary()
            }
        }
    }

    /**
     * An unset value falls back to 8, so the summary then shows 8.
     */
    fun updateTimeoutSummary() {
        timeoutPref?.run {
            summary =
                getString(
                    2131886523,
                    Prefs.getPrefs().getInt(
                        StringDecoder.decode(-7819153345672705193L),
                        8
                    )
                )
        }
    }

    override fun toString(): String = logTag

    companion object { const val ZERO = 0 }
}
