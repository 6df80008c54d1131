// Stand-in for the billing library's client (not served): built for the app with the listener of
// purchase updates; it holds no purchase (the app stays unpaid).
package app.billing;

import android.content.Context;

import app.ui2.BillingHolder;

public final class PurchaseClient {
    public final Context context;
    public final BillingHolder listener;

    public PurchaseClient(Context context, BillingHolder listener) {
        this.context = context;
        this.listener = listener;
    }
}
