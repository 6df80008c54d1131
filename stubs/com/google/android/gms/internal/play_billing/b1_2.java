// Stand-in for Play Billing's logged call details message (not served): one number.
package com.google.android.gms.internal.play_billing;

public final class b1_2 {
    public int value;

    public static O_2 o() { return new O_2(new b1_2()); }

    public static void n(b1_2 m, int value) { m.value = value; }
}
