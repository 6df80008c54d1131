/*
 * Creates views: factory methods return AppCompat versions of common widgets, and createViewByName
 * builds any other View subclass by reflection. It loads prefix plus name through the context's
 * class loader without initializing the class, caches the public (Context, AttributeSet)
 * constructor in a static map, and invokes it with mConstructorArgs. Any failure to load, match or
 * construct returns null instead of throwing.
 */
package app.runtime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Constructor;

public class ViewInflater {
    public static final String[] sClassPrefixList = {
            "android.widget.",
            "android.view.",
            "android.webkit.",
    };
    public static final Class<?>[] sConstructorSignature = new Class<?>[]{
            Context.class, AttributeSet.class};
    public static final int[] sOnClickAttrs = new int[]{android.R.attr.onClick};
    public static final int[] sAccessibilityHeadingAttrs =
            new int[]{android.R.attr.accessibilityHeading};
    public static final int[] sAccessibilityPaneTitleAttrs =
            new int[]{android.R.attr.accessibilityPaneTitle};
    public static final int[] sScreenReaderFocusableAttrs =
            new int[]{android.R.attr.screenReaderFocusable};
    // Caches view constructors by class name.
    public static final SimpleArrayMap sConstructorMap = new SimpleArrayMap();
    /**
     * Passed as the constructor arguments. Nothing in this class writes its two entries, so they
     * hold whatever callers stored, null by default.
     */
    public final Object[] mConstructorArgs = new Object[2];

    public AppCompatEditText createEditText(Context context, AttributeSet attributeSet) {
        return new AppCompatEditText(context, attributeSet);
    }

    public AppCompatButton createButton(Context context, AttributeSet attributeSet) {
        return new AppCompatButton(context, attributeSet);
    }

    public AppCompatSpinner createSpinner(Context context, AttributeSet attributeSet) {
        // The third argument is the default style attribute given to the spinner.
        return new AppCompatSpinner(context, attributeSet, 2130903234);
    }

    public AppCompatCheckBox createCheckBox(Context context, AttributeSet attributeSet) {
        return new AppCompatCheckBox(context, attributeSet);
    }

    public AppCompatTextView createTextView(Context context, AttributeSet attributeSet) {
        return new AppCompatTextView(context, attributeSet);
    }

    public final View createViewByName(Context context, String name, String prefix) {
        Constructor<? extends View> constructor =
                (Constructor<? extends View>) sConstructorMap.getOrDefault(name, null);
        // The cache key is name without prefix. Once android.widget. plus Button has been found, a
        // later call for Button with any prefix reuses that constructor. Failed lookups are not
        // cached and are retried on every call.
        if (constructor == null) {
            try {
                String className = prefix != null ? prefix.concat(name) : name;
                Class<? extends View> aClass =
                        Class.forName(className, false, context.getClassLoader()).asSubclass(View.class);
                // getConstructor only finds public constructors, so a view class without a public
                // (Context, AttributeSet) constructor yields null.
                constructor = aClass.getConstructor(sConstructorSignature);
                sConstructorMap.put(name, constructor);
            } catch (Exception e) {
                return null;
            }
        }
        try {
            constructor.setAccessible(true);
            View view = constructor.newInstance(mConstructorArgs);
            return view;
        } catch (Exception unused) {
            return null;
        }
    }
}
