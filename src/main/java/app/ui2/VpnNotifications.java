/*
 * Builds the text and the notification shown for the VPN connection. getStatusText and
 * getStatusSubtitle pick string resources by whether a server is selected and by the ordinal of
 * the connection state, adding either the country name in the app's language or a session timer.
 * showConnectionNotification posts or removes an ongoing notification under the fixed id 6,
 * depending on a stored flag.
 */
package app.ui2;

import app.locale.CountryNames;
import app.vpn.ConnectionState;
import app.strings.StringDecryptor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dzboot.ovpn.data.models.Server;

import java.util.Arrays;
import java.util.Locale;

// VPN notifications.
public abstract class VpnNotifications
{
    /**
     * Devices on API 23 and later get a different flag set than older ones; it is computed once,
     * when the class loads.
     */
    public static final int PENDING_INTENT_FLAGS = Build.VERSION.SDK_INT >= 23 ? 201326592 : 134217728;

    public static String getStatusText(Context context,
                                       ConnectionState status,
                                       Server selectedServer,
                                       long talkDurationMillis)
    {
        String messages;
        // A missing server overrides any state and gives the same text as ordinal 0.
        if (selectedServer == null)
        {
            messages = context.getString(2131886504);
        }
        else
        {
            int ordinal = status.ordinal();
            if (ordinal != 0)
            {
                if (ordinal != 1)
                {
                    if (ordinal != 6)
                    {
                        // Ordinals other than 0, 1 and 6 show a text built around the server's
                        // country name, localised with PrefsStore's language code.
                        PrefsStore.INSTANCE.getClass();
                        messages = context.getString(2131886200,
                                CountryNames.displayName(PrefsStore.getLanguageCode(), selectedServer.getCountryCode()));
                    }
                    else
                    {
                        messages = context.getString(2131886494);
                    }
                }
                else if (!BillingHolder.INSTANCE.premium && talkDurationMillis != 0L)
                {
                    // For ordinal 1, the timer is shown only to non-premium users with a non-zero
                    // duration. Millis are cut to whole seconds and then split: 3,725,000 ms gives
                    // t = 3725, m = 62, h = 1 and the text "01:02:05". Hours are not wrapped, so
                    // 100 hours shows as "100:00:00".
                    long t = talkDurationMillis / 1000L;
                    long m = t / 60;
                    long h = m / 60;
                    messages = context.getString(2131886229,
                            String.format(Locale.getDefault(), "%02d:%02d:%02d",
                            Arrays.copyOf(new Object[]{Long.valueOf(h), Long.valueOf(m % 60), Long.valueOf(t % 60)}, 3)));
                }
                else
                {
                    // Premium users, or a zero duration, get a fixed text without the timer.
                    messages = context.getString(2131886628);
                }
            }
            else
            {
                messages = context.getString(2131886504);
            }
        }
        return messages;
    }

    public static String getStatusSubtitle(Context context, ConnectionState status,
                                           Server selectedServer)
    {
        String str;
        // Without a selected server, the default subtitle is used in every state.
        if (selectedServer == null)
        {
            str = context.getString(2131886568);
        }
        else
        {
            int ordinal = status.ordinal();
            // Only ordinal 1 names the country and only ordinal 6 has its own text; every other
            // state shares the default subtitle.
            if (ordinal == 1)
            {
                PrefsStore.INSTANCE.getClass();
                str = context.getString(2131886198,
                        CountryNames.displayName(PrefsStore.getLanguageCode(), selectedServer.getCountryCode()));
            }
            else if (ordinal == 6)
            {
                str = context.getString(2131886569);
            }
            else
            {
                str = context.getString(2131886568);
            }
        }
        return str;
    }

    public static void showConnectionNotification(Context context, Class cls)
    {
        PrefsStore.INSTANCE.getClass();
        // The flag defaults to true, so the notification is shown until the preference is written
        // as false; in that case any notification already posted under id 6 is removed.
        if (!PrefsStore.getPrefs().getBoolean(StringDecryptor.decrypt(-7819153199643817129L), true))
        {
            NotificationManagerCompat.from(context).cancel(6);
            return;
        }
        // Tapping the notification opens the activity class passed in as cls.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, cls), PENDING_INTENT_FLAGS);
        // On API 26 and later, the "persistent_notif" channel must exist for the notification to
        // appear.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "persistent_notif");
        notificationBuilder.setContentTitle(context.getString(2131886495));
        notificationBuilder.setContentText(context.getString(2131886494));
        notificationBuilder.setSmallIcon(2131165378);
        notificationBuilder.setContentIntent(pendingIntent);
        // Ongoing stops the user from swiping it away, and notify with id 6 replaces any earlier
        // notification with that id rather than adding another.
        notificationBuilder.setOngoing(true);
        NotificationManagerCompat.from(context).notify(6, notificationBuilder.build());
    }
}
