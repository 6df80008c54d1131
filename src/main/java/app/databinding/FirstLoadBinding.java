/*
 * Holds the views of the first-load screen. SharedClickListener reads its button to disable it
 * while a new load runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBinder;

/** Binding of the first-load layout (0x7f0c003b). */
public final class FirstLoadBinding implements ViewBinder {
    public final ConstraintLayout root;
    public final ProgressBar loading;
    public final AppCompatButton button;
    public final AppCompatTextView tvLog;

    /**
     * The fields are final and set only here, so this binding stays tied to one inflated view
     * tree.
     */
    public FirstLoadBinding(ConstraintLayout root, ProgressBar loading, AppCompatButton button, AppCompatTextView tvLog) {
        this.root = root;
        this.loading = loading;
        this.button = button;
        this.tvLog = tvLog;
    }

    /**
     * The fragment's onCreateView hands this ConstraintLayout to the framework as the screen's
     * view.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
