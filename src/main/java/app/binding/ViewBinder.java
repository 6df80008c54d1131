package app.binding;

import android.view.View;

/**
 * A screen's binding: the root view of its layout and the views it looked up.
 */
public interface ViewBinder {
    View getRoot();
}
