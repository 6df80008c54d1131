/*
 * Intro screen with accept and decline buttons plus privacy and terms entries. createBinding
 * inflates the layout, checks that nine child views exist and keeps only the root and four
 * clickable views in IntroBinding. onViewCreated then gives each clickable view its own
 * IntroButtonListener with codes 0 to 3, and those codes decide where a click leads.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.base.BaseBindingFragment;
import app.binding.ViewBinder;
import app.databinding.IntroBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import com.dzboot.ovpn.activities.IntroActivity;

public final class IntroFragment extends BaseBindingFragment<IntroActivity, IntroBinding> {
    public static final int DEFAULT_ID = 0;
    public final String fragmentTag = "IntroFragment";

    @Override
    public final String getFragmentTag() {
        return fragmentTag;
    }

    @Override
    public final int getTitleRes() {
        return 0;
    }

    @Override
    public final ViewBinder createBinding() {
        View contentView = requireActivity().getLayoutInflater().inflate(2131492924, null, false);
        // A view checked only with a bare null test is required to exist but is not kept in the
        // binding. id tracks the lookup in progress so the exception names the missing view.
        int id = 2131296348;
        if (((AppCompatTextView) ViewBindings.findChildViewById(contentView, 2131296348)) != null) {
            id = 2131296362;
            if (((AppCompatTextView) ViewBindings.findChildViewById(contentView, 2131296362)) != null) {
                id = 2131296423;
                AppCompatButton decline = (AppCompatButton) ViewBindings.findChildViewById(contentView, 2131296423);
                if (decline != null) {
                    id = 2131296437;
                    AppCompatButton doNotChange = (AppCompatButton) ViewBindings.findChildViewById(contentView, 2131296437);
                    if (doNotChange != null) {
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(contentView, 2131296539);
                        id = 2131296602;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(contentView, 2131296602)) != null) {
                            id = 2131296780;
                            LinearLayout privacyClick = (LinearLayout) ViewBindings.findChildViewById(contentView, 2131296780);
                            if (privacyClick != null) {
                                id = 2131296781;
                                if (((CardView) ViewBindings.findChildViewById(contentView, 2131296781)) != null) {
                                    id = 2131296910;
                                    LinearLayout termsClick = (LinearLayout) ViewBindings.findChildViewById(contentView, 2131296910);
                                    if (termsClick != null) {
                                        id = 2131296911;
                                        if (((CardView) ViewBindings.findChildViewById(contentView, 2131296911)) != null) {
                                            // The root must be a ConstraintLayout for this cast to
                                            // succeed.
                                            return new IntroBinding((ConstraintLayout) contentView, decline, doNotChange, privacyClick, termsClick);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; the message names the resource at the
        // current id.
        String resourceName = contentView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Code 0 opens FirstLoadFragment, 1 the privacy document and 2 the terms document. Code 3
        // falls to the listener's default branch, which finishes the activity.
        Intrinsics.checkNotNullParameter(view, "view");
        ((IntroBinding) getBinding()).acceptButton.setOnClickListener(new IntroButtonListener(this, 0));
        ((IntroBinding) getBinding()).privacyClick.setOnClickListener(new IntroButtonListener(this, 1));
        ((IntroBinding) getBinding()).termsClick.setOnClickListener(new IntroButtonListener(this, 2));
        ((IntroBinding) getBinding()).declineButton.setOnClickListener(new IntroButtonListener(this, 3));
    }
}
