/*
 * Static accessors over one SharedPreferences file, opened lazily through SharedPrefsProvider on
 * the first getPrefs call and reused after that. Each accessor decrypts its key at call time and
 * reads or writes a single value. Writes use apply, so they are queued for disk and may not yet be
 * written when the call returns.
 */
package app.ui2;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.strings.StringDecryptor;

import java.util.HashSet;
import java.util.Set;

// Central preferences store.
public final class PrefsStore
{
    public static final PrefsStore INSTANCE;
    public static final Lazy lazyPrefs;

    static
    {
        // These decrypted strings are discarded; only INSTANCE and lazyPrefs are kept.
        StringDecryptor.decrypt(-7819155673544979625L);
        StringDecryptor.decrypt(-7819155716494652585L);
        StringDecryptor.decrypt(-7819155776624194729L);
        StringDecryptor.decrypt(-7819155849638638761L);
        StringDecryptor.decrypt(-7819155926948050089L);
        StringDecryptor.decrypt(-7819155978487657641L);
        StringDecryptor.decrypt(-7819156004257461417L);
        StringDecryptor.decrypt(-7819156085861840041L);
        StringDecryptor.decrypt(-7819156167466218665L);
        StringDecryptor.decrypt(-7819156236185695401L);
        StringDecryptor.decrypt(-7819156300610204841L);
        StringDecryptor.decrypt(-7819156377919616169L);
        StringDecryptor.decrypt(-7819156480998831273L);
        StringDecryptor.decrypt(-7819156549718308009L);
        INSTANCE = new PrefsStore();
        // Creating the Lazy does not open the file. That waits for the first getValue, which needs
        // App.instance to be set.
        lazyPrefs = LazyKt.lazy(SharedPrefsProvider.INSTANCE);
    }

    /**
     * Returns the stored language code, or the decrypted fallback when the key is absent;
     * VpnNotifications passes it to CountryNames.displayName.
     */
    public static String getLanguageCode()
    {
        return getPrefs().getString(StringDecryptor.decrypt(-7819153079384732841L), StringDecryptor.decrypt(-7819153100859569321L));
    }

    // Fetch shared prefs
    public static SharedPreferences getPrefs()
    {
        Object value = lazyPrefs.getValue();
        return (SharedPreferences)value;
    }

    /**
     * Returns the stored set without copying it, cast to HashSet; when the key is absent, the
     * fresh empty HashSet default comes back.
     */
    public static HashSet getStringSet2()
    {
        Set<String> set = getPrefs().getStringSet(StringDecryptor.decrypt(-7819152362125194409L), new HashSet<>());
        return (HashSet)set;
    }

    /**
     * The package names of the apps switched off on the allowed-apps screen (a copy the caller may
     * change), under the key the screen writes them with; the VPN service keeps them out of the tunnel.
     */
    public static HashSet getExcludedApps()
    {
        return new HashSet<>(getPrefs().getStringSet(StringDecryptor.decrypt(-7819152289110750377L), new HashSet<>()));
    }

    /**
     * Returns 5 when the key has never been written.
     */
    public static int getCounter()
    {
        return getPrefs().getInt(StringDecryptor.decrypt(-7819153422982116521L), 5);
    }

    /**
     * Both strings go into one editor and one apply, so they are saved together.
     */
    public static void saveStrings(String str, String str2)
    {
        getPrefs().edit().putString(StringDecryptor.decrypt(-7819154513903809705L), str).putString(StringDecryptor.decrypt(-7819154595508188329L), str2).apply();
    }

    public static void setNotificationsEnabled(boolean z)
    {
        getPrefs().edit().putBoolean(StringDecryptor.decrypt(-7819153672090219689L), z).apply();
    }

    public static void setAutoConnect(boolean z)
    {
        getPrefs().edit().putBoolean(StringDecryptor.decrypt(-7819153272658261161L), z).apply();
    }
}
