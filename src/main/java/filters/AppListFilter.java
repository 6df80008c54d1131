/*
 * Narrows an app list by a typed query. performFiltering reads the adapter's filteredApps and
 * keeps the apps whose names contain the query, and publishResults puts those matches in
 * adapter.apps, recounts the active ones and refreshes the list.
 */
package filters;

import android.widget.Filter;

import app.ui.adapters.AppListAdapter;

import com.dzboot.ovpn.data.models.Application;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters the adapter's apps by name (case-insensitive) out of the full list it keeps in
 * filteredApps; the matches become the rows shown and the count follows them.
 */
public final class AppListFilter extends Filter {
    private final AppListAdapter adapter;

    public AppListFilter(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A null query becomes empty, and every name contains the empty string, so all apps are
        // kept; "Mail " matches "Gmail" once both are trimmed and lowered with the root locale.
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<Application> matches = new ArrayList<>();
        // Loops over a copy, because Filter runs this method off the main thread while the
        // adapter's list may change.
        for (Object app : new ArrayList<>(adapter.filteredApps)) {
            if (((Application) app).getName().toLowerCase(Locale.ROOT).contains(query)) {
                matches.add((Application) app);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Both the checked count and the listener's count cover only the active apps among the
        // matches, not every match.
        adapter.apps = (ArrayList) results.values;
        int checked = 0;
        for (Object app : adapter.apps) {
            if (((Application) app).isActive()) {
                checked++;
            }
        }
        adapter.checkedCount = checked;
        adapter.notifyDataSetChanged();
        adapter.countChangeListener.updateResultCount(checked);
    }
}
