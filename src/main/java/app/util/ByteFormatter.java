/*
 * Turns a byte count into a short readable size by dividing by 1024 until the value fits a unit.
 */
package app.util;

import android.content.res.Resources;

import java.util.Locale;

/** A byte count as people read it: 512 B, 1.5 KB, 3.2 MB ... */
public final class ByteFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static String format(long bytes, Resources resources) {
        double value = bytes;
        int unit = 0;
        // For 1536, one pass gives 1.5 and unit 1, so "1.5 KB"; past TB the value stays in TB, and
        // a negative count stays in B.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        Locale locale = resources.getConfiguration().getLocales().get(0);
        return unit == 0 ? bytes + " B" : String.format(locale, "%.1f %s", value, UNITS[unit]);
    }
}
