package app.ui2;

import ui.ConnectCallback;

/**
 * The user's billing state. The billing service is a stand-in that is always ready and answers
 * unpaid, so a user is premium only once a purchase went through.
 */
public final class BillingHolder {
    public static final BillingHolder INSTANCE = new BillingHolder();
    public volatile boolean premium;

    /** Tells the callback at once, billing being ready. */
    public void registerCallback(ConnectCallback callback) {
        callback.onConnected();
    }
}
