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
 * Counterpart of LoadingDoneAction for a failed load. The spinner is hidden, the button is
 * re-enabled with a different label, and tvLog is given new text.
 */
public final class LoadingFailedAction extends SuspendBlock implements TwoArgFunction {
    public final FirstLoadFragment fragment;

    public LoadingFailedAction(FirstLoadFragment firstLoadFragment, ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = firstLoadFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new LoadingFailedAction(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingFailedAction) create((WorkScope) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSupport.rethrowFailure(obj);
        int i = FirstLoadFragment.DEFAULT_ID;
        FirstLoadFragment firstLoadFragment = this.fragment;
        View loading = ((FirstLoadBinding) firstLoadFragment.getBinding()).loading;
        RuntimeSupport.checkValue(loading, "loading");
        // Only the spinner is hidden. tvLog stays visible so the text set below can be read.
        loading.setVisibility(4);
        ((FirstLoadBinding) firstLoadFragment.getBinding()).button.setEnabled(true);
        ((FirstLoadBinding) firstLoadFragment.getBinding()).button.setText(firstLoadFragment.getString(2131886533));
        ((FirstLoadBinding) firstLoadFragment.getBinding()).button.requestFocus();
        ((FirstLoadBinding) firstLoadFragment.getBinding()).tvLog.setText(firstLoadFragment.getString(2131886335));
        // Always returns Unit, unlike the success step, which returns the focus result.
        return UnitValue.INSTANCE;
    }
}
