// Stand-in name: bindingutils.ViewBindings is another spelling of the view lookup (ViewLookup.findChild).
package bindingutils;

import android.view.View;

import app.views.ViewLookup;

public final class ViewBindings {
    public static View findChildViewById(View root, int id) { return ViewLookup.findChild(root, id); }
}
