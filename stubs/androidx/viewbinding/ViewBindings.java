// Stand-in for AndroidX view binding's child lookup (androidx.viewbinding is not served): the view
// with the id inside a root, as the generated bindings ask for it.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {
    /** The first view with the id among the root's descendants, breadth first, or null. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = findChildViewById(group.getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
