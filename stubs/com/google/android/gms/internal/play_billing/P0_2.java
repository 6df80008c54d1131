// Stand-in for Play Billing's logged result message (not served): response code, debug message, reason.
package com.google.android.gms.internal.play_billing;

public final class P0_2 {
    public int responseCode;
    public String debugMessage;
    public int reason;

    public static O_2 q() { return new O_2(new P0_2()); }

    public static void n(P0_2 m, int code) { m.responseCode = code; }

    public static void o(P0_2 m, String message) { m.debugMessage = message; }

    public static void p(P0_2 m, int reason) { m.reason = reason; }
}
