package app.locale;

import java.util.Locale;

/**
 * Country names for the notifications: the name of the country code in the app's language (the
 * device's language where that is no language code).
 */
public final class CountryNames {
    public static String displayName(String languageCode, String countryCode) {
        Locale language = languageCode != null && languageCode.matches("[a-zA-Z]{2,8}") ? new Locale(languageCode) : Locale.getDefault();
        return new Locale("", countryCode != null ? countryCode : "").getDisplayCountry(language);
    }
}
