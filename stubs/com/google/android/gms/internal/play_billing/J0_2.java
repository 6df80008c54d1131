// Stand-in for Play Billing's logged failure message (not served): the result, the API call and
// its details.
package com.google.android.gms.internal.play_billing;

public final class J0_2 {
    public P0_2 result;
    public int apiCall;
    public b1_2 details;

    public static O_2 r() { return new O_2(new J0_2()); }

    public static void o(J0_2 m, P0_2 result) { m.result = result; }

    public static void q(J0_2 m, int apiCall) { m.apiCall = apiCall; }

    public static void p(J0_2 m, b1_2 details) { m.details = details; }
}
