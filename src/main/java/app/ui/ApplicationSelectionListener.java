/*
 * Handles the two bulk buttons of the allowed-apps list, with the index fixed at construction
 * choosing the branch. Index 0 marks every currently filtered app active, and any other index
 * marks them inactive. Both branches then redraw the list, write a package-name set to the
 * preferences store, and report the new checked count to the fragment through the adapter's count
 * listener.
 */
package app.ui;

import android.view.View;

import app.ui.adapters.AppListAdapter;
import app.ui2.PrefsStore;

import app.strings.StringDecryptor;
import com.dzboot.ovpn.data.models.Application;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Iterator;

public final class ApplicationSelectionListener implements View.OnClickListener {
    /**
     * 0 selects all filtered apps; every other value deselects them.
     */
    public final int index;
    public final AllowedAppsFragment fragment;

    public ApplicationSelectionListener(AllowedAppsFragment allowedAppsFragment, int index) {
        this.index = index;
        this.fragment = allowedAppsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        AllowedAppsFragment allowedAppsFragment = this.fragment;
        switch (index) {
            case 0: {
                int defaultId = AllowedAppsFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(allowedAppsFragment, "this$0");
                AppListAdapter appListAdapter = allowedAppsFragment.adapter;
                Iterator it = appListAdapter.filteredApps.iterator();
                while (it.hasNext()) {
                    Application next = (Application) it.next();
                    next.setActive(true);
                }
                // Redraws all rows so their checkboxes match the flags just set; a click handler
                // already runs on the UI thread, which this requires.
                appListAdapter.notifyDataSetChanged();
                PrefsStore.INSTANCE.getClass();
                // Passing null to putStringSet removes the key, so after selecting all no package
                // set is stored.
                PrefsStore.getPrefs().edit().putStringSet(StringDecryptor.decrypt(-7819152160261731497L), null).apply();
                // The count comes from the full app list, e.g. 40 loaded apps gives a checked
                // count of 40, and the fragment gets the same number.
                int size = appListAdapter.apps.size();
                appListAdapter.checkedCount = size;
                ((AllowedAppsFragment) appListAdapter.countChangeListener).updateResultCount(size);
                return;
            }
            default: {
                int defaultId = AllowedAppsFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(allowedAppsFragment, "this$0");
                AppListAdapter appListAdapter = allowedAppsFragment.adapter;
                appListAdapter.getClass();
                // Gathers the package name of each app being deactivated; as a set it holds each
                // name once even if apps share one.
                HashSet hashSet = new HashSet();
                Iterator it = appListAdapter.filteredApps.iterator();
                while (it.hasNext()) {
                    Application next = (Application) it.next();
                    next.setActive(false);
                    hashSet.add(next.getPackageName());
                }
                appListAdapter.notifyDataSetChanged();
                PrefsStore.INSTANCE.getClass();
                StringDecryptor.decrypt(-7819152233276175529L);
                // apply writes asynchronously, so the click returns without waiting for storage.
                PrefsStore.getPrefs().edit().putStringSet(StringDecryptor.decrypt(-7819152289110750377L), hashSet).apply();
                // After deselection the fragment is told that zero apps are checked.
                appListAdapter.checkedCount = 0;
                ((AllowedAppsFragment) appListAdapter.countChangeListener).updateResultCount(0);
                return;
            }
        }
    }
}
