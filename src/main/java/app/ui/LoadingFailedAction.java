/*
 * Coroutine body that ends FirstLoadFragment's loading state on failure: it hides the spinner,
 * re-enables and relabels the button, focuses it, and puts an error string in the status text.
 * Unlike LoadingDoneAction, it leaves tvLog visible, so the message written there stays on screen.
 * create and invoke build a fresh instance for each run.
 */
package app.ui;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import app.databinding.FirstLoadBinding;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LoadingFailedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirstLoadFragment fragment;

    public LoadingFailedAction(FirstLoadFragment firstLoadFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = firstLoadFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadingFailedAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingFailedAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure, so none of the view changes below run in that
        // case.
        ResultKt.throwOnFailure(obj);
        int i = FirstLoadFragment.DEFAULT_ID;
        FirstLoadFragment firstLoadFragment = this.fragment;
        View loading = ((FirstLoadBinding) firstLoadFragment.getBinding()).loading;
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        loading.setVisibility(View.INVISIBLE);
        ((FirstLoadBinding) firstLoadFragment.getBinding()).button.setEnabled(true);
        ((FirstLoadBinding) firstLoadFragment.getBinding()).button.setText(firstLoadFragment.getString(2131886533));
        ((FirstLoadBinding) firstLoadFragment.getBinding()).button.requestFocus();
        ((FirstLoadBinding) firstLoadFragment.getBinding()).tvLog.setText(firstLoadFragment.getString(2131886335));
        // Returns Unit, so the caller gets no value from this run.
        return Unit.INSTANCE;
    }
}
