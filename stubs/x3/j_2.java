// Stand-in for Material components' snackbar (x3.*): the bar on the bottom of a parent view.
// i is the bar's view (its child 0 the content row), k the duration, A the accessibility
// service that adjusts it, t the manager's callback; a(event) dismisses the bar.
package x3;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

public abstract class j_2 {
    public final ViewGroup parent;
    public final FrameLayout i;
    public int k;
    public final AccessibilityManager A;
    public final g_2 t = new g_2(this);

    protected j_2(Context context, ViewGroup parent, View content) {
        this.parent = parent;
        this.i = new FrameLayout(context);
        i.addView(content);
        this.A = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public void a(int event) {
        n_2.b().dismiss(t, event);
    }

    void showView() {
        if (i.getParent() == null) {
            parent.addView(i, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        n_2.b().onShown(t);
    }

    void hideView(int event) {
        parent.removeView(i);
        n_2.b().onDismissed(t);
    }
}
