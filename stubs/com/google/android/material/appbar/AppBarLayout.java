// Stand-in for Material's AppBarLayout (its fields are private in the served build): it keeps the
// window insets (C) its insets listener hands it, and `Q` is the status-bar foreground drawn over
// the top inset.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import app.core.ActivityWrapper;

public class AppBarLayout extends LinearLayout {
    public WindowInsetsCompat C;
    public Drawable Q;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ViewCompat.setOnApplyWindowInsetsListener(this, new ActivityWrapper(21, this));
    }

    public final int getTopInset() {
        return C != null ? C.getSystemWindowInsetTop() : 0;
    }
}
