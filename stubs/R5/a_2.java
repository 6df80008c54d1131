// Stand-in for the locale helper library's LocaleHelper (not served): b applies a locale to a
// context's resources and to the application's.
package R5;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class a_2 {
    public static void b(Context context, Locale locale) {
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
