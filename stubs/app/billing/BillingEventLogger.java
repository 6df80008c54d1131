// Stand-in for the billing library's logger of billing events (not served); see BillingEventLoggerImpl.
package app.billing;

public interface BillingEventLogger {
}
