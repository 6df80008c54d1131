package app.ui2;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.billing.BillingResponse;
import app.billing.PurchaseClient;
import app.dispatch.DispatchLambda;
import app.ui.PurchaseCallback;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import ui.ConnectCallback;

/**
 * The user's billing state. The billing service (app.billing.PurchaseClient, made by DispatchLambda
 * case 9) is a stand-in that answers unpaid, so a user is premium only once a purchase went through.
 */
public final class BillingHolder {
    public static final BillingHolder INSTANCE = new BillingHolder();
    /** The other names the files read the one holder by. */
    public static final BillingHolder Companion = INSTANCE, manager = INSTANCE;
    public volatile boolean premium;
    /** Told when a purchase went through (the subscription screen sets it). */
    public Function0<?> purchaseListener;
    private final Lazy<?> billingClient = LazyKt.lazy(new DispatchLambda(9, this));
    private PurchaseCallback purchaseCallback;
    /** Told again when a purchase goes through. */
    private ConnectCallback connectCallback;

    public BillingHolder getInstance() { return this; }

    public BillingHolder get() { return this; }

    public PurchaseClient getBillingClient() {
        return (PurchaseClient) billingClient.getValue();
    }

    /** Tells the callback at once, billing being ready, and again after each purchase. */
    public void registerCallback(ConnectCallback callback) {
        connectCallback = callback;
        callback.onConnected();
    }

    /** Asks the billing service for the subscription plans; the observer receives them. */
    public void querySkuDetails(Observer<List<SkuDetails>> observer) {
        getBillingClient().querySubscriptions(observer);
    }

    /** Opens the purchase of the plan; the callback hears if it goes through. */
    public void purchase(Activity activity, SkuDetails skuDetails, PurchaseCallback callback) {
        purchaseCallback = callback;
        getBillingClient().launchBillingFlow(activity, skuDetails);
    }

    /** The billing service's answer to a purchase: a bought plan makes the user premium. */
    public void onPurchasesUpdated(BillingResponse result, List<String> skus) {
        if (result.code != 0 || skus == null || skus.isEmpty()) {
            return;
        }
        premium = true;
        if (purchaseCallback != null) {
            purchaseCallback.showPurchaseSuccess();
        }
        if (purchaseListener != null) {
            purchaseListener.invoke();
        }
        if (connectCallback != null) {
            connectCallback.onConnected();
        }
    }
}
