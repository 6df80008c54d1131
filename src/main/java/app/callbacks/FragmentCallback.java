package app.callbacks;

import app.ui.SubscriptionFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A screen's callback, picked by type; 1: the subscription screen's purchase went through. */
public final class FragmentCallback implements Function0<Unit> {
    public final int type;
    public final Object target;

    public FragmentCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        if (type == 1) {
            SubscriptionFragment.onPurchaseCompleted((SubscriptionFragment) target);
        }
        return Unit.INSTANCE;
    }
}
