/*
 * Ties a typed host activity and a typed view binding to the fragment lifecycle. onAttach fills
 * hostActivity, onCreateView asks the subclass for its binding and returns that binding's root,
 * and onDetach clears the activity again. Code in subclasses can rely on hostActivity only between
 * attach and detach, and on the binding only after onCreateView.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.ViewBinder;

/**
 * Base of the app's screens: it keeps the host activity and the binding that createBinding makes
 * for each view.
 */
public abstract class BaseBindingFragment<A extends FragmentActivity, B extends ViewBinder> extends Fragment {
    public A hostActivity;
    /**
     * Set only in onCreateView, so it is null before that, and it is not cleared when the view is
     * destroyed.
     */
    private B binding;

    public abstract String getFragmentTag();

    public abstract int getTitleRes();

    public abstract ViewBinder createBinding();

    public final B getBinding() {
        return binding;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast is unchecked because of erasure. A host of the wrong type fails where
        // hostActivity is used as A, not here.
        hostActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After onDetach, any callback that reads hostActivity must expect null.
        hostActivity = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createBinding is typed as a plain ViewBinder, so a subclass must return a binding of its
        // own type B or later reads of getBinding fail.
        binding = (B) createBinding();
        return binding.getRoot();
    }
}
