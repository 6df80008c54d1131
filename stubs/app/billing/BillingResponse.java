// Stand-in for the billing library's BillingResult (not served): a response code and its message.
package app.billing;

public final class BillingResponse {
    public final int code;
    public final String message;

    public BillingResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
