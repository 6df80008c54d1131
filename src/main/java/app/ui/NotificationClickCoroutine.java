/*
 * Coroutine body that inserts the notification it was built with, using the DAO from the
 * fragment's lazy view model, then finishes with Unit.
 */
package app.ui;

import app.db.NotificationDao;

import com.dzboot.ovpn.data.models.Notification;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores a notification in the database again (undo of a delete), with its own id.
 */
public final class NotificationClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationsFragment fragment;
    public final Notification notification;

    public NotificationClickCoroutine(NotificationsFragment fragment, Notification notification, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.fragment = fragment;
        this.notification = notification;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A fresh instance per start keeps the fragment and notification but binds its own
        // continuation.
        return (Continuation<Unit>) (Continuation<?>) new NotificationClickCoroutine(fragment, notification, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // invoke builds that instance and runs its body at once, with Unit as the result.
        return ((NotificationClickCoroutine) (Continuation<?>) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is rethrown before the insert, so nothing is stored in that case.
        ResultKt.throwOnFailure(result);
        ((NotificationDao) fragment.viewModel.getValue()).insert(notification);
        return Unit.INSTANCE;
    }
}
