/*
 * Coroutine body with two states. The first reads every stored notification and copies them into a
 * list. It then switches to the main dispatcher to hand them over, and on resume after that switch
 * it does nothing more.
 */
package app.ui;

import app.db.NotificationDao;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Reads the stored notifications (on the caller's dispatcher, IO) and hands them to
 * NotificationsLoadContinuation on the main thread.
 */
public final class LoadNotificationsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationsFragment fragment;
    /**
     * 0 before the read and 1 once the hand-over has started; the resumed call only checks the
     * result.
     */
    private int label;

    public LoadNotificationsCoroutine(NotificationsFragment fragment, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.fragment = fragment;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation<?>) new LoadNotificationsCoroutine(fragment, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LoadNotificationsCoroutine) (Continuation<?>) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            NotificationDao dao = (NotificationDao) fragment.viewModel.getValue();
            ArrayList notifications = new ArrayList(dao.getAll());
            // Set before withContext so that, if it suspends, the resumed call skips the read and
            // only rethrows a failure.
            label = 1;
            if (BuildersKt.withContext(Dispatchers.getMain(), new NotificationsLoadContinuation(fragment, notifications, null), this) == suspended) {
                // The suspension marker tells the caller to wait; this body runs again, with label
                // 1, when the main-thread work is done.
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
