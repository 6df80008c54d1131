/*
 * Checks ViewInflater under Robolectric with an AppCompat-themed context. createViewByName builds
 * a view from a tag name plus a package prefix, or from a full class name. It caches each
 * constructor it finds in the static sConstructorMap under the name as passed, and returns null
 * for unknown or non-view names without caching them. The widget factory methods return the
 * AppCompat widget types. Each test starts from inflater(), which puts the context in the
 * constructor argument array and empties the shared cache, so results from an earlier test cannot
 * leak in.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewInflaterTest {
    /**
     * AppCompat widgets need an AppCompat theme. The wrapper gives the Robolectric application
     * that theme, so compat widgets and theme attributes such as the spinner style resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat_Light);

    private ViewInflater inflater() {
        ViewInflater inflater = new ViewInflater();
        // The inflater keeps its constructor arguments in an array, and the context goes in the
        // first slot before any view is built.
        inflater.mConstructorArgs[0] = context;
        // The cache is static and outlives a single test, so it is emptied here to make every test
        // start with no cached constructors.
        ViewInflater.sConstructorMap.clear();
        return inflater;
    }

    @Test
    public void createsViewsByTagNameAndCachesConstructorsByBareName() {
        ViewInflater inflater = inflater();
        assertEquals(TextView.class, inflater.createViewByName(context, "TextView", ViewInflater.sClassPrefixList[0]).getClass());
        assertEquals(View.class, inflater.createViewByName(context, "View", ViewInflater.sClassPrefixList[1]).getClass());
        assertTrue(inflater.createViewByName(context, "WebView", ViewInflater.sClassPrefixList[2]) instanceof WebView);
        // With a null prefix the name is taken as a full class name, and the same full name
        // becomes the cache key checked below.
        assertTrue(inflater.createViewByName(context, AppCompatTextView.class.getName(), null) instanceof AppCompatTextView);
        // The bare name finds the cached constructor whatever prefix comes with it.
        assertEquals(TextView.class, inflater.createViewByName(context, "TextView", "android.webkit.").getClass());
        // The key is the bare tag "TextView", not the prefixed class name, which is why a later
        // call with a different prefix still hits it.
        assertTrue(ViewInflater.sConstructorMap.containsKey("TextView"));
        assertTrue(ViewInflater.sConstructorMap.containsKey(AppCompatTextView.class.getName()));
    }

    @Test
    public void missingOrNonViewClassGivesNullAndIsNotCached() {
        ViewInflater inflater = inflater();
        assertNull(inflater.createViewByName(context, "NoSuchView", "android.widget."));
        // String loads as a class but is not a View, so it still gives null, just as a name with
        // no class does.
        assertNull(inflater.createViewByName(context, "java.lang.String", null));
        assertFalse(ViewInflater.sConstructorMap.containsKey("NoSuchView"));
        assertFalse(ViewInflater.sConstructorMap.containsKey("java.lang.String"));
    }

    @Test
    public void factoriesGiveTheCompatWidgets() {
        ViewInflater inflater = inflater();
        assertNotNull((AppCompatEditText) inflater.createEditText(context, null));
        assertNotNull((AppCompatButton) inflater.createButton(context, null));
        assertNotNull((AppCompatCheckBox) inflater.createCheckBox(context, null));
        assertNotNull((AppCompatTextView) inflater.createTextView(context, null));
        AppCompatSpinner spinner = inflater.createSpinner(context, null);
        // The spinner style attribute (0x7f0300c2) gives it the theme's spinner background.
        assertEquals(0x7f0300c2, androidx.appcompat.R.attr.spinnerStyle);
        assertNotNull(spinner.getBackground());
        // A spinner built with default style 0 has no background, so the background above comes
        // from the style attribute that createSpinner passes.
        assertNull(new AppCompatSpinner(context, null, 0).getBackground());
    }
}
