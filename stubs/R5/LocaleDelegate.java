// Stand-in for the locale helper library's activity delegate (not served): x is the locale the
// activity shows, set when the settings apply a new language, and at the activity's start from the
// locale the settings stored.
package R5;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public final class LocaleDelegate {
    public Locale x = Locale.getDefault();

    /** At the activity's start: applies the stored locale, if one was chosen, and keeps it in x. */
    public void onCreate(Context activity) {
        SharedPreferences stored = activity.getSharedPreferences(a_2.class.getName(), Context.MODE_PRIVATE);
        String language = stored.getString("Locale.Helper.Selected.Language", null);
        if (language != null) {
            x = new Locale(language, stored.getString("Locale.Helper.Selected.Country", ""));
            Locale.setDefault(x);
            a_2.b(activity, x);
        }
    }
}
