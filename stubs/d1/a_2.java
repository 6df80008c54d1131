// Stand-in for Play Core's logger: formats and writes to android.util.Log under its tag.
package d1;

import android.util.Log;

import java.util.Locale;

public final class a_2 {
    public final String x;

    public a_2(String tag) { this.x = tag; }

    public static String f(String tag, String format, Object[] args) { return tag + " : " + String.format(Locale.US, format, args); }

    public void a(String format, Object... args) { Log.e("PlayCore", f(x, format, args)); }

    public void c(String format, Object... args) { Log.i("PlayCore", f(x, format, args)); }
}
