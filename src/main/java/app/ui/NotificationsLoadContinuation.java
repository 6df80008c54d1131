/*
 * Coroutine body that shows a loaded notification list. It hides the progress bar, then shows the
 * empty-state text for an empty list, or installs a NotificationAdapter and shows the list. create
 * builds a new instance carrying the same fragment and list for each continuation, and invoke runs
 * the body once and returns Unit. The body has no suspension points, so it finishes in a single
 * call. It changes views, so it has to run on the main thread.
 */
package app.ui;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.NotificationAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import databinding.NotificationsBinding;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

public final class NotificationsLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The loaded notifications; an empty list selects the empty-state branch.
     */
    public final ArrayList notifications;
    public final NotificationsFragment fragment;

    public NotificationsLoadContinuation(NotificationsFragment notificationsFragment, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.fragment = notificationsFragment;
        this.notifications = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotificationsLoadContinuation(this.fragment, this.notifications, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // invoke builds a fresh instance through create and runs its body directly, ignoring the
        // scope argument.
        NotificationsLoadContinuation loadContinuation = (NotificationsLoadContinuation) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        loadContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        int i = NotificationsFragment.FIRST_INDEX;
        NotificationsFragment notificationsFragment = this.fragment;
        ProgressBar progressBar = ((NotificationsBinding) notificationsFragment.getBinding()).loading;
        Intrinsics.checkNotNullExpressionValue(progressBar, "loading");
        // The progress bar is hidden in both branches before the list or the empty text is chosen.
        progressBar.setVisibility(View.GONE);
        ArrayList arrayList = this.notifications;
        // Empty hides the list and shows the text, and non-empty does the reverse, so exactly one
        // of the two is visible afterwards.
        if (arrayList.isEmpty()) {
            RecyclerView recyclerView = ((NotificationsBinding) notificationsFragment.getBinding()).notifications;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "notifications");
            recyclerView.setVisibility(View.GONE);
            TextView textView = ((NotificationsBinding) notificationsFragment.getBinding()).noNotifications;
            Intrinsics.checkNotNullExpressionValue(textView, "noNotifications");
            textView.setVisibility(View.VISIBLE);
        } else {
            ((NotificationsBinding) notificationsFragment.getBinding()).notifications.setAdapter(new NotificationAdapter(arrayList, new NotificationActionHandler(notificationsFragment, 0), new NotificationActionHandler(notificationsFragment, 1)));
            RecyclerView recyclerView = ((NotificationsBinding) notificationsFragment.getBinding()).notifications;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "notifications");
            recyclerView.setVisibility(View.VISIBLE);
            TextView textView = ((NotificationsBinding) notificationsFragment.getBinding()).noNotifications;
            Intrinsics.checkNotNullExpressionValue(textView, "noNotifications");
            textView.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
