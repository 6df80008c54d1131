/*
 * Holds the subscription screen's views in final fields set once by the constructor, with the
 * ConstraintLayout as the view that getRoot returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBinder;

/** Binding of the subscription screen: its progress, the three plan buttons and its texts. */
public final class SubscriptionBinding implements ViewBinder {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final AppCompatButton monthlyButton;
    public final AppCompatButton semesterlyButton;
    public final AppCompatTextView plansText;
    public final TextView noteText;
    public final AppCompatButton yearlyButton;

    /**
     * In the argument order the yearly button comes last, after the two texts, not beside the
     * monthly and semesterly buttons. All three plan buttons share a type, so callers must keep
     * this order or the buttons get mixed up without a compile error.
     */
    public SubscriptionBinding(ConstraintLayout root, ProgressBar progressBar, AppCompatButton monthlyButton,
            AppCompatButton semesterlyButton, AppCompatTextView plansText, TextView noteText, AppCompatButton yearlyButton) {
        this.root = root;
        this.progressBar = progressBar;
        this.monthlyButton = monthlyButton;
        this.semesterlyButton = semesterlyButton;
        this.plansText = plansText;
        this.noteText = noteText;
        this.yearlyButton = yearlyButton;
    }

    /**
     * Returns the outer ConstraintLayout, which holds the progress bar and the plan buttons.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
