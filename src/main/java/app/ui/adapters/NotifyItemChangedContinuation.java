/*
 * Coroutine body that calls notifyItemChanged on an ItemAdapter for one stored position and
 * finishes without suspending. Each run gets a new instance from create, which copies the adapter
 * and position. invoke then drives that instance straight through invokeSuspend.
 */
package app.ui.adapters;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class NotifyItemChangedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemAdapter adapter;
    public final int position;

    public NotifyItemChangedContinuation(ItemAdapter itemAdapter, int i, Continuation continuation) {
        // Arity 2 matches Function2, taking the scope and the continuation that invoke receives.
        super(2, continuation);
        this.adapter = itemAdapter;
        this.position = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyItemChangedContinuation(this.adapter, this.position, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance, runs its invokeSuspend at once and returns the unit value.
        NotifyItemChangedContinuation notifyItemChangedContinuation = (NotifyItemChangedContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        notifyItemChangedContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value carries a failure, so the adapter is notified only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        this.adapter.notifyItemChanged(this.position);
        return Unit.INSTANCE;
    }
}
