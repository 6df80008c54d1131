package app.ui;

import android.view.View;

import app.continuations.ContinuationHandle;
import app.coroutines.CoroutineSupport;
import app.databinding.FirstLoadBinding;
import app.dispatch.WorkScope;
import app.functions.TwoArgFunction;
import app.lambdas.SuspendBlock;
import app.support.RuntimeSupport;
import app.values.UnitValue;

/**
 * Step run after the first load succeeds. It hides the spinner and the log text, then enables the
 * button with its final label and gives it focus.
 */
public final class LoadingDoneAction extends SuspendBlock implements TwoArgFunction {
    public final FirstLoadFragment fragment;

    public LoadingDoneAction(FirstLoadFragment firstLoadFragment, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = firstLoadFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new LoadingDoneAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance with its own continuation, and the scope argument is
        // not used.
        return ((LoadingDoneAction) create((WorkScope) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resumed value is rethrown here, so no view is changed in that
        // case.
        CoroutineSupport.rethrowFailure(obj);
        int i = FirstLoadFragment.DEFAULT_ID;
        FirstLoadFragment firstLoadFragment = this.fragment;
        View loading = ((FirstLoadBinding) firstLoadFragment.getBinding()).loading;
        RuntimeSupport.checkValue(loading, "loading");
        // 4 is View.INVISIBLE, so the hidden views keep their space and the layout does not shift.
        loading.setVisibility(4);
        View tvLog = ((FirstLoadBinding) firstLoadFragment.getBinding()).tvLog;
        RuntimeSupport.checkValue(tvLog, "tvLog");
        tvLog.setVisibility(4);
        ((FirstLoadBinding) firstLoadFragment.getBinding()).button.setEnabled(true);
        ((FirstLoadBinding) firstLoadFragment.getBinding()).button.setText(firstLoadFragment.getString(2131886202));
        // The step's result is requestFocus's boolean, not Unit.
        return ((FirstLoadBinding) firstLoadFragment.getBinding()).button.requestFocus();
    }
}
