/*
 * Holds the server-list screen's views: the back and refresh buttons, the spinner used while
 * servers load and the list itself, with the constraint layout returned as the root.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBinder;

import com.github.ybq.android.spinkit.SpinKitView;

/** Binding of the servers layout: the back and refresh buttons, the loader and the list. */
public final class ServersBinding implements ViewBinder {
    public final ConstraintLayout root;
    public final AppCompatImageButton back;
    /**
     * Loading spinner for the server list, kept apart from the list view.
     */
    public final SpinKitView loadingServers;
    public final AppCompatImageButton refresh;
    public final RecyclerView serversList;

    public ServersBinding(ConstraintLayout root, AppCompatImageButton back, SpinKitView loadingServers, AppCompatImageButton refresh, RecyclerView serversList) {
        this.root = root;
        this.back = back;
        this.loadingServers = loadingServers;
        this.refresh = refresh;
        this.serversList = serversList;
    }

    /**
     * Returns the outer layout.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
