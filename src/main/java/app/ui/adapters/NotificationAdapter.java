/*
 * Shows notifications from a list it shares with its callers, using NotificationViewHolder rows.
 * Each row shows a title, a body and the receive time, and unread items get their title through a
 * format string. Deleting is done by ActionClickListener, which removes an item and passes its id
 * to primaryListener. Undo is done by NotificationUndoListener, which passes the item to
 * secondaryListener and puts it back.
 */
package app.ui.adapters;

import app.ui.NotificationActionHandler;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemNotificationBinding;

import com.dzboot.ovpn.data.models.Notification;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * The list reference from the constructor is kept, so removals and reinserts made by the click
     * listeners act on the caller's list.
     */
    public final ArrayList notifications;
    public final Function1 primaryListener;
    public final Function1 secondaryListener;

    public NotificationAdapter(ArrayList arrayList, NotificationActionHandler notificationActionHandler, NotificationActionHandler notificationActionHandler2) {
        this.notifications = arrayList;
        this.primaryListener = notificationActionHandler;
        this.secondaryListener = notificationActionHandler2;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CharSequence title;
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) viewHolder;
        Notification notification = (Notification) this.notifications.get(i);
        ItemNotificationBinding binding = (ItemNotificationBinding) notificationViewHolder.binding;
        if (notification.getRead()) {
            title = notification.getTitle();
        } else {
            // Unread items pass their title into a format string resource, and read items show it
            // unchanged.
            title = notificationViewHolder.getString(2131886451, notification.getTitle());
        }
        binding.title.setText(title);
        binding.body.setText(notification.getBody());
        TextView textView = binding.date;
        Locale locale = Locale.getDefault();
        // A new formatter is built and given the default locale on every bind. The receive time is
        // read as milliseconds by the Date constructor.
        B7.e_2 timeFormatter = new B7.e_2();
        timeFormatter.h(locale);
        textView.setText(timeFormatter.d(new Date(notification.getReceiveTime())));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NotificationViewHolder(this, viewGroup);
    }
}
