/*
 * Row holder for the app list: it inflates the row layout, binds its switch and icon, and listens
 * for taps on the switch. A tap sets the Application's active flag and edits the set of excluded
 * package names. It also moves the adapter's checked count, reports the new count to the listener
 * cast to AllowedAppsFragment, saves the set and redraws the row.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import base.BindingViewHolder;
import app.strings.StringDecryptor;
import databinding.ItemAppBinding;
import app.ui2.PrefsStore;
import app.ui.AllowedAppsFragment;

import com.dzboot.ovpn.data.models.Application;

import java.util.HashSet;

public final class AppViewHolder extends BindingViewHolder implements View.OnClickListener {
    public final AppListAdapter adapter;

    public AppViewHolder(AppListAdapter appListAdapter, ViewGroup viewGroup) {
        super(bind(viewGroup));
        this.adapter = appListAdapter;
        ((ItemAppBinding) this.binding).appSwitch.setOnClickListener(this);
    }

    private static ItemAppBinding bind(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492935, viewGroup, false);
        // i holds the id being looked up, so the exception names the first view that is missing.
        // Both lookups must succeed for the binding to be built.
        int i = 2131296341;
        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, 2131296341);
        if (switchCompat != null) {
            i = 2131296549;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296549);
            if (imageView != null) {
                // The root view is cast to ConstraintLayout, so the layout's top-level view must
                // be one.
                return new ItemAppBinding((ConstraintLayout) inflate, switchCompat, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onClick(View view) {
        // Apps switched off are kept in the stored set of excluded packages
        HashSet string = PrefsStore.getExcludedApps();
        // When the holder is unbound, the method returns before anything is flagged, counted or
        // saved.
        int adapterPosition = getAdapterPosition();
        if (adapterPosition < 0) {
            return;
        }
        Object obj = this.adapter.apps.get(adapterPosition);
        Application application = (Application) obj;
        // The switch has already toggled when onClick runs, so isChecked gives the new state.
        // Checked removes the package from the excluded set and raises checkedCount by one.
        // Unchecked adds the package and lowers the count by one.
        if (((SwitchCompat) view).isChecked()) {
            application.setActive(true);
            string.remove(application.getPackageName());
            AppListAdapter appListAdapter = this.adapter;
            int i = appListAdapter.checkedCount + 1;
            appListAdapter.checkedCount = i;
            ((AllowedAppsFragment) appListAdapter.countChangeListener).updateResultCount(i);
        } else {
            application.setActive(false);
            string.add(application.getPackageName());
            AppListAdapter appListAdapter2 = this.adapter;
            int i2 = appListAdapter2.checkedCount - 1;
            appListAdapter2.checkedCount = i2;
            ((AllowedAppsFragment) appListAdapter2.countChangeListener).updateResultCount(i2);
        }
        this.adapter.hasChanges = true;
        StringDecryptor.decrypt(-7819152233276175529L);
        // The whole edited set is written back with apply, under a key returned by
        // StringDecryptor.
        PrefsStore.getPrefs().edit().putStringSet(StringDecryptor.decrypt(-7819152289110750377L), string).apply();
        // The row is redrawn from the Application object that was just updated.
        this.adapter.notifyItemChanged(adapterPosition);
    }
}
