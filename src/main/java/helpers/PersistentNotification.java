package helpers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dzboot.ovpn.R;

/**
 * TEMPORARY (issue 8's branch only): stands for app.ui2.VpnNotifications.showConnectionNotification
 * (the persistent notification, id 6) until issue 4 joins VpnNotifications; at the merge
 * SettingsFragment's import points there (`import app.ui2.VpnNotifications as PersistentNotification`,
 * `show` read as `showConnectionNotification`) and this file goes.
 */
public final class PersistentNotification {
    public static void show(Context context, Class<?> cls) {
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(context, cls), PendingIntent.FLAG_IMMUTABLE);
        NotificationManagerCompat.from(context).notify(6, new NotificationCompat.Builder(context, "persistent_notif")
                .setSmallIcon(R.drawable.logo).setContentTitle(context.getString(R.string.app_name))
                .setContentIntent(intent).setOngoing(true).build());
    }
}
