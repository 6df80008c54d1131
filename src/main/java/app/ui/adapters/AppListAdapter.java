/*
 * Lists Application items as rows, each with an icon, a name and a switch set from the item's
 * active flag. It creates AppViewHolder rows, which write back into apps, checkedCount and
 * hasChanges when a switch is tapped. Filtering is handed to an AppListFilter built around this
 * adapter.
 */
package app.ui.adapters;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemAppBinding;
import filters.AppListFilter;

import com.dzboot.ovpn.data.models.Application;

import java.util.ArrayList;

public final class AppListAdapter extends RecyclerView.Adapter implements Filterable {
    public final AppListFilter filter;
    /**
     * Set to true by AppViewHolder after any toggle, and nothing in this class clears it.
     */
    public boolean hasChanges;
    public ArrayList apps = new ArrayList();
    public final AppCountListener countChangeListener;
    public ArrayList filteredApps = new ArrayList();
    /**
     * Starts at 0 and moves by exactly one per toggle in AppViewHolder. It is never recomputed
     * from apps.
     */
    public int checkedCount = 0;

    public AppListAdapter(AppCountListener countChangeListener) {
        this.countChangeListener = countChangeListener;
        this.filter = new AppListFilter(this);
    }

    @Override
    public android.widget.Filter getFilter() {
        return this.filter;
    }

    @Override
    public int getItemCount() {
        // The row count and the binding both read from apps.
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        Object obj = this.apps.get(i);
        Application application = (Application) obj;
        ItemAppBinding binding = (ItemAppBinding) appViewHolder.binding;
        binding.appIcon.setImageDrawable(application.getIcon());
        binding.appSwitch.setText(application.getName());
        binding.appSwitch.setChecked(application.isActive());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AppViewHolder(this, viewGroup);
    }
}
