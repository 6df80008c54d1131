// Stand-in for MaterialSearchBar (com.github.mancj, not served): a bar holding the search text
// field, which the app reads as the field D.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class MaterialSearchBar extends FrameLayout {
    public final EditText D;

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        D = new EditText(context);
        D.setSingleLine(true);
        addView(D, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
