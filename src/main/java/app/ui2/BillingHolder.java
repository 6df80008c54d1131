package app.ui2;

/**
 * The user's billing state. Here only what DispatchLambda needs: the one holder, which listens to
 * purchase updates for the purchase client (the billing issues complete it).
 */
public final class BillingHolder {
    public static final BillingHolder INSTANCE = new BillingHolder();
}
