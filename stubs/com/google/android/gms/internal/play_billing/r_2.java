// Stand-in for Play Billing's internal log helper (not served): a warning with its exception.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class r_2 {
    public static void f(String tag, String message, Throwable error) { Log.w(tag, message, error); }
}
