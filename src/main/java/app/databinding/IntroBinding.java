/*
 * Holds the intro screen's views in final fields that are set once by the constructor. The
 * ConstraintLayout is the view that getRoot hands back.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBinder;

/** Binding of the intro layout (0x7f0c003c). */
public final class IntroBinding implements ViewBinder {
    public final ConstraintLayout root;
    public final AppCompatButton declineButton;
    public final AppCompatButton acceptButton;
    /**
     * The privacy and terms entries are LinearLayouts, not buttons, so a click listener set on one
     * covers the whole row.
     */
    public final LinearLayout privacyClick;
    public final LinearLayout termsClick;

    /**
     * The arguments must follow the field order. The two buttons share a type, and so do the two
     * rows, so a swap would compile unnoticed.
     */
    public IntroBinding(ConstraintLayout root, AppCompatButton declineButton, AppCompatButton acceptButton, LinearLayout privacyClick, LinearLayout termsClick) {
        this.root = root;
        this.declineButton = declineButton;
        this.acceptButton = acceptButton;
        this.privacyClick = privacyClick;
        this.termsClick = termsClick;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
