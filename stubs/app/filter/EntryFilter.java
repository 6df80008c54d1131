// Stand-in for okio's class-path filter (R8 merged it into the app): class files are left out of
// the class-path file system.
package app.filter;

import java.util.Locale;

import okio.Path;

public final class EntryFilter {
    public static boolean accepts(Path path) {
        return !path.name().toLowerCase(Locale.ROOT).endsWith(".class");
    }
}
