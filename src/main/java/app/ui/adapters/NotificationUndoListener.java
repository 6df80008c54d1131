/*
 * Undo action for a deleted notification. It passes the item to the adapter's secondaryListener,
 * reinserts the item at its former index in the shared list and reports the insert to the adapter.
 */
package app.ui.adapters;

import android.view.View;

import com.dzboot.ovpn.data.models.Notification;

import java.util.ArrayList;

public final class NotificationUndoListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final Notification notification;
    public final int position;

    public NotificationUndoListener(NotificationAdapter adapter, Notification notification, int i) {
        this.adapter = adapter;
        this.notification = notification;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NotificationAdapter adapter = this.adapter;
        Notification notification = this.notification;
        adapter.secondaryListener.invoke(notification);
        ArrayList notifications = adapter.notifications;
        // If the list has shrunk below the saved index since the delete, add throws
        // IndexOutOfBoundsException.
        notifications.add(this.position, notification);
        adapter.notifyItemInserted(this.position);
    }
}
