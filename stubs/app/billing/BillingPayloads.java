// Stand-in for the billing library's builders of its log payloads (not served): a failure (the
// result with its reason, and the API call) and a success (the API call).
package app.billing;

import com.google.android.gms.internal.play_billing.J0_2;
import com.google.android.gms.internal.play_billing.M0_2;
import com.google.android.gms.internal.play_billing.O_2;
import com.google.android.gms.internal.play_billing.P0_2;

public final class BillingPayloads {
    public static final int version = 1;

    public static J0_2 failurePayload(int reason, int apiCall, BillingResponse result) {
        O_2 resultProto = P0_2.q();
        P0_2.n((P0_2) resultProto.x, result.code);
        P0_2.o((P0_2) resultProto.x, result.message);
        P0_2.p((P0_2) resultProto.x, reason);
        O_2 payload = J0_2.r();
        J0_2.o((J0_2) payload.x, (P0_2) resultProto.a());
        J0_2.q((J0_2) payload.x, apiCall);
        return (J0_2) payload.a();
    }

    public static M0_2 successPayload(int apiCall) {
        O_2 payload = M0_2.p();
        M0_2.o((M0_2) payload.x, apiCall);
        return (M0_2) payload.a();
    }
}
