// Stand-in for Play Billing's logged success message (not served): the API call and its details.
package com.google.android.gms.internal.play_billing;

public final class M0_2 {
    public int apiCall;
    public b1_2 details;

    public static O_2 p() { return new O_2(new M0_2()); }

    public static void o(M0_2 m, int apiCall) { m.apiCall = apiCall; }

    public static void n(M0_2 m, b1_2 details) { m.details = details; }
}
