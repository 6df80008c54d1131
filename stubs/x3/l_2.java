// Stand-in for Material components' snackbar (x3.*): the snackbar. C is the theme attributes
// that pick its content layout, B whether it shows an action.
package x3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dzboot.ovpn.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class l_2 extends j_2 {
    public static final int[] C = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public boolean B;

    public l_2(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        super(context, parent, content);
    }
}
