// Stand-in for the billing library's event logger (not served): it sends nothing and keeps the
// payloads it was given, in order (a null payload, one that failed to build, is dropped).
package app.billinglog;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingEventLogger;

import com.google.android.gms.internal.play_billing.J0_2;
import com.google.android.gms.internal.play_billing.M0_2;

public final class BillingEventLoggerImpl implements BillingEventLogger {
    public final List<Object> logged = new ArrayList<>();

    public void logFailure(J0_2 payload) { if (payload != null) logged.add(payload); }

    public void logSuccess(M0_2 payload) { if (payload != null) logged.add(payload); }
}
