// Stand-in for the billing library's client (not served): built for the app with the listener of
// purchase updates; it holds no purchase (the app stays unpaid). It is connected and supports
// subscriptions until told otherwise (startConnection/endConnection, as a test tells it), offers three plans (none while disconnected), and a
// purchase flow it starts stays open: nothing is bought unless a test calls completePurchase.
package app.billing;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Observer;

import app.billinglog.BillingEventLoggerImpl;
import app.ui2.BillingHolder;

import com.android.billingclient.api.SkuDetails;

import java.util.Collections;
import java.util.List;

public final class PurchaseClient {
    public final Context context;
    public final BillingHolder listener;
    public final BillingEventLogger logger = new BillingEventLoggerImpl();
    public boolean subscriptionsSupported = true;
    private boolean ready = true;
    public SkuDetails pending;

    public PurchaseClient(Context context, BillingHolder listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isReady() { return ready; }

    public void startConnection() { ready = true; }

    public void endConnection() { ready = false; }

    /** Answers at once with the subscription plans on sale, or none while disconnected. */
    public void querySubscriptions(Observer<List<SkuDetails>> answer) {
        answer.onChanged(!ready ? Collections.emptyList() : List.of(new SkuDetails("plan.monthly", "P1M"),
                new SkuDetails("plan.semesterly", "P6M"), new SkuDetails("plan.yearly", "P1Y")));
    }

    /** Opens the purchase of the product; it stays open, unpaid. */
    public BillingResponse launchBillingFlow(Activity activity, SkuDetails sku) {
        if (!ready) {
            return BillingResponses.serviceDisconnected;
        }
        pending = sku;
        return BillingResponses.ok;
    }

    /** For tests only: the user pays for the open purchase, which the listener is told. */
    public void completePurchase() {
        SkuDetails bought = pending;
        pending = null;
        if (bought != null) {
            listener.onPurchasesUpdated(BillingResponses.ok, List.of(bought.getSku()));
        }
    }
}
