/*
 * First screen after the intro: it shows a spinner and status text while ServerListCoroutine runs
 * on the IO dispatcher. LoadingDoneAction and LoadingFailedAction are the coroutine bodies that
 * end this loading state on the same binding. The main button is wired to SharedClickListener with
 * action 2.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.base.BaseBindingFragment;
import app.binding.ViewBinder;
import app.databinding.FirstLoadBinding;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.listeners.SharedClickListener;
import androidx.viewbinding.ViewBindings;

import com.dzboot.ovpn.activities.IntroActivity;

public final class FirstLoadFragment extends BaseBindingFragment<IntroActivity, FirstLoadBinding> {
    public static final int DEFAULT_ID = 0;
    public final String fragmentTag = "FirstLoadFragment";
    public boolean loaded;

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
        View contentView = requireActivity().getLayoutInflater().inflate(2131492923, null, false);
        // The first view is only tested for presence and is not kept in the binding. id tracks the
        // current lookup so that the error below names the missing view.
        int id = 2131296569;
        if (((AppCompatTextView) ViewBindings.findChildViewById(contentView, 2131296569)) != null) {
            id = 2131296593;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(contentView, 2131296593);
            if (loading != null) {
                id = 2131296793;
                AppCompatButton connect = (AppCompatButton) ViewBindings.findChildViewById(contentView, 2131296793);
                if (connect != null) {
                    id = 2131296949;
                    AppCompatTextView tvLog = (AppCompatTextView) ViewBindings.findChildViewById(contentView, 2131296949);
                    if (tvLog != null) {
                        // The root must be a ConstraintLayout for this cast to succeed.
                        return new FirstLoadBinding((ConstraintLayout) contentView, loading, connect, tvLog);
                    }
                }
            }
        }
        String resourceName = contentView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((FirstLoadBinding) getBinding()).button.setOnClickListener(new SharedClickListener(2, this));
        // onViewCreated runs each time the view is created, so a recreated view starts a fresh
        // load.
        showLoading();
    }

    /**
     * Each call shows the spinner, resets the status text and launches a new ServerListCoroutine,
     * so it can be called again after an earlier load has ended.
     */
    public final void showLoading() {
        View loading = ((FirstLoadBinding) getBinding()).loading;
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        loading.setVisibility(View.VISIBLE);
        ((FirstLoadBinding) getBinding()).tvLog.setText(getString(2131886248));
        // The view lifecycle scope cancels the coroutine when this fragment's view is destroyed,
        // so it cannot outlive the binding it updates.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ServerListCoroutine(this, null));
    }
}
