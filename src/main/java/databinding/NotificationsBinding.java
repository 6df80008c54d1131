/*
 * Holds the notifications screen's views: a loading bar, a text for the empty case and the list,
 * all under the constraint layout that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewBinder;

/** Binding of the notifications layout (0x7f0c003e). */
public final class NotificationsBinding implements ViewBinder {
    public final ConstraintLayout root;
    public final ProgressBar loading;
    /**
     * Text meant for when there are no notifications to list.
     */
    public final TextView noNotifications;
    public final RecyclerView notifications;

    public NotificationsBinding(ConstraintLayout root, ProgressBar loading, TextView noNotifications, RecyclerView notifications) {
        this.root = root;
        this.loading = loading;
        this.noNotifications = noNotifications;
        this.notifications = notifications;
    }

    /**
     * Returns the layout that holds all three views.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
