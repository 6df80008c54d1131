package app.ui;

import kotlin.Unit;
import checks.Checks;
import com.dzboot.ovpn.data.models.Notification;
import coroutines.Dispatchers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import scopes.LifecycleKt;

/**
 * Two callbacks share this class and are chosen by action. With 0, the argument is a notification
 * id that is cancelled. With any other value, it is a Notification that is handled as a click.
 * Both run on IO in the fragment's lifecycle scope.
 */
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
                long longValue = ((Number) obj).longValue();
                Checks.launch(LifecycleKt.getLifecycleScope(notificationsFragment), Dispatchers.IO, new CancelNotificationCoroutine(notificationsFragment, longValue, null), 2);
                break;
            default:
                Notification notification = (Notification) obj;
                // A null notification throws here, before any coroutine is launched.
                Checks.checkNotNullParameter(notification, "it");
                Checks.launch(LifecycleKt.getLifecycleScope(notificationsFragment), Dispatchers.IO, new NotificationClickCoroutine(notificationsFragment, notification, null), 2);
                break;
        }
        return unit;
    }
}
