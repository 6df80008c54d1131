// Stand-in for the billing library's SkuDetails (not served): a product on sale, with its id and,
// for a subscription, its billing period (ISO 8601: P1M, P6M, P1Y).
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String subscriptionPeriod;

    public SkuDetails(String sku, String subscriptionPeriod) {
        this.sku = sku;
        this.subscriptionPeriod = subscriptionPeriod;
    }

    public String getSku() { return sku; }

    public String getSubscriptionPeriod() { return subscriptionPeriod; }
}
