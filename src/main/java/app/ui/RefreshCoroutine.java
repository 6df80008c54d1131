/*
 * Wraps MainFragment.applyArguments() as a coroutine body so it can be handed to a dispatcher.
 * LoadServerCoroutine passes it to withContext with the main dispatcher.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * There is no suspension point, so one call to invokeSuspend applies the fragment's arguments and
 * completes. invoke ignores its result and always returns unit.
 */
public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;

    /**
     * completion may be null, as when LoadServerCoroutine builds the block; create supplies the
     * real one.
     */
    public RefreshCoroutine(final MainFragment fragment, final Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RefreshCoroutine coroutine = (RefreshCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed start result is rethrown before the fragment is touched, so applyArguments runs
        // only on a successful start.
        ResultKt.throwOnFailure(result);
        MainFragment mainFragment = fragment;
        mainFragment.applyArguments();
        return Unit.INSTANCE;
    }
}
