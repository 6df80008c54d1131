/*
 * Callback for notification list items, chosen by action: 0 receives a numeric id and launches
 * CancelNotificationCoroutine, and any other value receives a Notification and launches
 * NotificationClickCoroutine. Both coroutines run on the IO dispatcher in the fragment's lifecycle
 * scope, and invoke returns Unit at once without waiting for them.
 */
package app.ui;

import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.dzboot.ovpn.data.models.Notification;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotificationActionHandler extends Lambda implements Function1 {

    public final int action;
    public final NotificationsFragment fragment;

    public NotificationActionHandler(NotificationsFragment notificationsFragment, int i) {
        super(1);
        this.action = i;
        this.fragment = notificationsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        NotificationsFragment notificationsFragment = this.fragment;
        switch (i) {
            case 0:
                // The argument is read as a Number and converted to long, so any boxed numeric
                // type is accepted; anything else throws ClassCastException.
                long longValue = ((Number) obj).longValue();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(notificationsFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CancelNotificationCoroutine(notificationsFragment, longValue, null));
                break;
            default:
                Notification notification = (Notification) obj;
                // A null notification throws here before any coroutine is launched.
                Intrinsics.checkNotNullParameter(notification, "it");
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(notificationsFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new NotificationClickCoroutine(notificationsFragment, notification, null));
                break;
        }
        return unit;
    }
}
