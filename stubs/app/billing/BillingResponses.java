// Stand-in for the billing library's table of results (not served), with its response codes.
package app.billing;

public final class BillingResponses {
    public static final BillingResponse ok = new BillingResponse(0, "");
    public static final BillingResponse serviceDisconnected = new BillingResponse(-1, "Service connection is disconnected.");
    public static final BillingResponse featureNotSupported = new BillingResponse(-2, "Client does not support subscriptions.");
    public static final BillingResponse defaultResponse = new BillingResponse(6, "An internal error occurred.");
}
