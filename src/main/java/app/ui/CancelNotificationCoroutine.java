/*
 * Coroutine body that deletes one stored notification, using the DAO from the fragment's lazy view
 * model and the id given at construction.
 */
package app.ui;

import app.db.NotificationDao;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Deletes a notification from the database, by id.
 */
public final class CancelNotificationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationsFragment fragment;
    public final long id;

    public CancelNotificationCoroutine(NotificationsFragment fragment, long id, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh instance with the same fragment and id, bound to its own
        // continuation.
        return (Continuation<Unit>) (Continuation<?>) new CancelNotificationCoroutine(fragment, id, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // invoke builds that instance and runs its body at once, with Unit as the result.
        return ((CancelNotificationCoroutine) (Continuation<?>) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown here, before any delete is attempted.
        ResultKt.throwOnFailure(result);
        ((NotificationDao) fragment.viewModel.getValue()).delete(id);
        return Unit.INSTANCE;
    }
}
