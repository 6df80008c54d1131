// Stand-in for the locale helper library's activity delegate (not served): x is the locale the
// activity shows, set when the settings apply a new language.
package R5;

import java.util.Locale;

public final class LocaleDelegate {
    public Locale x = Locale.getDefault();
}
