package app.ui2;

/**
 * The app's billing state. Here only what DispatchLambda names: the listener of purchase updates
 * that the purchase client is built with (the billing issue completes it).
 */
public class BillingHolder {
}
