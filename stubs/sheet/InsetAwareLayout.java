// Stand-in for Material's inset-aware sheet layout: keeps the left, top and right insets its
// insets listener copies in and pads itself by them on applyInsets.
package sheet;

import android.content.Context;
import android.widget.FrameLayout;
import androidx.core.view.ViewCompat;
import app.core.ActivityWrapper;

public class InsetAwareLayout extends FrameLayout {
    public int leftInset;
    public int topInset;
    public int rightInset;

    public InsetAwareLayout(Context context) {
        super(context);
        ViewCompat.setOnApplyWindowInsetsListener(this, new ActivityWrapper(20, this));
    }

    public void applyInsets() {
        setPadding(leftInset, topInset, rightInset, getPaddingBottom());
    }
}
