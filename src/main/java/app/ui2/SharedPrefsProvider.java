/*
 * Function0 that PrefsStore wraps in a Lazy. Its invoke opens a private preferences file named
 * after the package plus "_preferences", the same name Android uses for default shared
 * preferences.
 */
package app.ui2;

import android.content.Context;

import app.base.App;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Provides shared preferences.
public final class SharedPrefsProvider extends Lambda implements Function0
{
    public static final SharedPrefsProvider INSTANCE = new SharedPrefsProvider(0);

    public SharedPrefsProvider(int i)
    {
        super(i);
    }

    @Override
    public final Object invoke()
    {
        // App.instance must be set before the Lazy is first read, or the getPackageName call
        // fails.
        Context context = App.instance;
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }
}
