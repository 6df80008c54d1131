// Stand-in name: app.views.ViewFinder is another spelling of the view lookup (ViewLookup.findChild).
package app.views;

import android.view.View;

public final class ViewFinder {
    public static View findChildViewById(View root, int id) { return ViewLookup.findChild(root, id); }
}
