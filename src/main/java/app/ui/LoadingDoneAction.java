/*
 * Coroutine body that takes FirstLoadFragment out of its loading state: it hides the spinner and
 * status text, enables the button with a new label and gives it focus. create and invoke follow
 * the suspend-lambda protocol. Each invoke builds a fresh instance and runs invokeSuspend once,
 * with no suspension point.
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

public final class LoadingDoneAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirstLoadFragment fragment;

    public LoadingDoneAction(FirstLoadFragment firstLoadFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = firstLoadFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadingDoneAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call goes through create, so one instance is never run twice.
        return ((LoadingDoneAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        int i = FirstLoadFragment.DEFAULT_ID;
        FirstLoadFragment firstLoadFragment = this.fragment;
        // Views are changed directly, so this must run on the main thread while the fragment still
        // has its binding.
        View loading = ((FirstLoadBinding) firstLoadFragment.getBinding()).loading;
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        // Invisible, not gone, so the hidden views keep their space and the layout does not shift.
        loading.setVisibility(View.INVISIBLE);
        View tvLog = ((FirstLoadBinding) firstLoadFragment.getBinding()).tvLog;
        Intrinsics.checkNotNullExpressionValue(tvLog, "tvLog");
        tvLog.setVisibility(View.INVISIBLE);
        ((FirstLoadBinding) firstLoadFragment.getBinding()).button.setEnabled(true);
        ((FirstLoadBinding) firstLoadFragment.getBinding()).button.setText(firstLoadFragment.getString(2131886202));
        // The boolean from requestFocus becomes the coroutine's result.
        return ((FirstLoadBinding) firstLoadFragment.getBinding()).button.requestFocus();
    }
}
