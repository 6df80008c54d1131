/*
 * Screen that lists notifications. createBinding inflates the layout and binds the progress bar,
 * the empty-state text and the list by id, throwing with the resource name of any missing view.
 * onViewCreated launches LoadNotificationsCoroutine on IO in the fragment's lifecycle scope;
 * NotificationsLoadContinuation later fills these views. viewModel is built by DispatchLambda(8,
 * this) only on first access.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBinder;
import androidx.viewbinding.ViewBindings;
import app.dispatch.DispatchLambda;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.dzboot.ovpn.R;
import com.dzboot.ovpn.activities.MainActivity;
import databinding.NotificationsBinding;
import app.base.BaseBindingFragment;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class NotificationsFragment extends BaseBindingFragment<MainActivity, NotificationsBinding> {

    public static final int FIRST_INDEX;
    public final String tag = "NotificationsFragment";
    /**
     * Created lazily, so DispatchLambda runs on the first getValue call and not in the
     * constructor.
     */
    public final Lazy viewModel;

    public NotificationsFragment() {
        viewModel = LazyKt.lazy(new DispatchLambda(8, this));
    }

    @Override
    public final ViewBinder createBinding() {
        // Inflated with no parent and no attach; this root becomes the binding's root view.
        View root = requireActivity().getLayoutInflater().inflate(2131492926, null, false);
        // i always holds the id being looked up, so the exception names the first missing view.
        // Example: if loading is found but no_notifications is not, i is R.id.no_notifications at
        // the throw.
        int i = R.id.loading;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.loading);
        if (progressBar != null) {
            i = R.id.no_notifications;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.no_notifications);
            if (textView != null) {
                i = R.id.notifications;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.notifications);
                if (recyclerView != null) {
                    return new NotificationsBinding((ConstraintLayout) root, progressBar, textView, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final String getFragmentTag() {
        return tag;
    }

    @Override
    public final int getTitleRes() {
        return 2131886466;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Uses the fragment's lifecycle scope and the IO dispatcher, so the load runs off the main
        // thread and is cancelled when the fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadNotificationsCoroutine(this, null));
    }

    static {
        FIRST_INDEX = 0;
    }
}
