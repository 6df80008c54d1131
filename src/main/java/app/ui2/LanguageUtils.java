/*
 * Lists the language codes the app offers and turns a code into a name for display.
 */
package app.ui2;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Locale;

// Language utils.
public abstract class LanguageUtils
{
    /**
     * "default" comes first and is not a locale code; getLanguageName maps it to a string resource
     * instead.
     */
    public static final ArrayList<String> SUPPORTED_LANGUAGES = CollectionsKt.arrayListOf(new String[]
    {
            "default",
            "en",
            "ar",
            "fr",
            "de",
            "fa",
            "ru",
            "tk",
            "zh",
            "tr",
            "lt",
    });

    /**
     * Null, blank or "default" give the resource string. Any other code is named in its own
     * language, for example "fr" gives "français" and "de" gives "Deutsch".
     */
    public static String getLanguageName(Context context, String s)
    {
        String s2;
        if (s == null || StringsKt.isBlank(s) || s.equals("default"))
        {
            s2 = context.getString(2131886212);
        }
        else
        {
            Locale locale = new Locale(s);
            s2 = locale.getDisplayLanguage(locale);
        }
        return s2;
    }
}
