// Stand-in name: K2.a_2.t is a minified spelling of the view lookup (ViewLookup.findChild).
package K2;

import android.view.View;

import app.views.ViewLookup;

public final class a_2 {
    public static View t(View root, int id) { return ViewLookup.findChild(root, id); }
}
