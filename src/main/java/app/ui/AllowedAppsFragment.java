/*
 * Shows the installed apps in a searchable list, with select-all and clear buttons and a count
 * line. createBinding inflates the layout and binds its views. onViewCreated then wires the two
 * buttons to ApplicationSelectionListener and routes every search text change into the adapter's
 * filter. It also starts InstalledAppsJob on the default dispatcher, so the app list is built off
 * the main thread. The fragment hands itself to the adapter as its AppCountListener, and
 * updateResultCount writes the matched count next to the size of the adapter's full app list.
 */
package app.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseBindingFragment;
import app.binding.ViewBinder;
import kotlinx.coroutines.CoroutineScopeKt;
import app.databinding.AppListBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.ui.adapters.AppCountListener;
import app.ui.adapters.AppListAdapter;
import androidx.viewbinding.ViewBindings;

import com.dzboot.ovpn.activities.MainActivity;
import com.mancj.materialsearchbar.MaterialSearchBar;

public final class AllowedAppsFragment extends BaseBindingFragment<MainActivity, AppListBinding> implements TextWatcher, AppCountListener {
    public static final int DEFAULT_ID = 0;
    public final String fragmentTag = "AllowedAppsFragment";
    /**
     * Created together with the fragment instance, so the same adapter and filter stay in use even
     * if the view and its binding are rebuilt.
     */
    public final AppListAdapter adapter = new AppListAdapter(this);

    @Override
    public final String getFragmentTag() {
        return fragmentTag;
    }

    @Override
    public final int getTitleRes() {
        return 2131886113;
    }

    @Override
    public final ViewBinder createBinding() {
        // Inflated with no parent and not attached; the root, cast to LinearLayout, becomes the
        // binding's root.
        View contentView = requireActivity().getLayoutInflater().inflate(2131492921, null, false);
        // id always holds the ID of the lookup in progress, so if a lookup returns null the
        // exception below names exactly that view. All nine child views are required.
        int id = 2131296433;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(contentView, 2131296433);
        if (container != null) {
            id = 2131296469;
            AppCompatButton all = (AppCompatButton) ViewBindings.findChildViewById(contentView, 2131296469);
            if (all != null) {
                id = 2131296495;
                AppCompatButton clear = (AppCompatButton) ViewBindings.findChildViewById(contentView, 2131296495);
                if (clear != null) {
                    id = 2131296762;
                    ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(contentView, 2131296762);
                    if (loading != null) {
                        id = 2131296804;
                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(contentView, 2131296804);
                        if (list != null) {
                            id = 2131296805;
                            TextView empty = (TextView) ViewBindings.findChildViewById(contentView, 2131296805);
                            if (empty != null) {
                                id = 2131296817;
                                MaterialSearchBar search = (MaterialSearchBar) ViewBindings.findChildViewById(contentView, 2131296817);
                                if (search != null) {
                                    id = 2131296844;
                                    View divider = ViewBindings.findChildViewById(contentView, 2131296844);
                                    if (divider != null) {
                                        id = 2131296948;
                                        TextView count = (TextView) ViewBindings.findChildViewById(contentView, 2131296948);
                                        if (count != null) {
                                            // Reached only when every lookup succeeded; the root
                                            // must really be a LinearLayout or this cast throws.
                                            return new AppListBinding((LinearLayout) contentView, container, all, clear, loading, list, empty, search, divider, count);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the numeric id into
        // a readable resource name for the message.
        String resourceName = contentView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * i is the number of apps left after filtering and totalCount is the full list size. For
     * example, 3 matches out of 40 apps formats the string with the arguments 3 and 40.
     */
    public final void updateResultCount(int i) {
        int totalCount = adapter.apps.size();
        ((AppListBinding) getBinding()).countText.setText(getString(2131886108, Integer.valueOf(i), Integer.valueOf(totalCount)));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every edit re-runs the adapter's filter on the whole current query; the other two
        // TextWatcher callbacks do nothing.
        adapter.filter.filter(charSequence);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // setHasFixedSize lets RecyclerView skip a relayout of itself when items change. Action
        // code 0 goes to the clear button and 1 to the all button. The search bar's inner text
        // field reports to this fragment's TextWatcher methods.
        Intrinsics.checkNotNullParameter(view, "view");
        ((AppListBinding) getBinding()).recyclerView.setHasFixedSize(true);
        ((AppListBinding) getBinding()).recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(requireContext(), RecyclerView.VERTICAL));
        ((AppListBinding) getBinding()).clearButton.setOnClickListener(new ApplicationSelectionListener(this, 0));
        ((AppListBinding) getBinding()).allButton.setOnClickListener(new ApplicationSelectionListener(this, 1));
        ((AppListBinding) getBinding()).searchBar.D.addTextChangedListener(this);
        // Loads the installed apps in the background
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstalledAppsJob(this, null));
    }
}
