// Stand-in for a measurement flag-loading hook (minified N4): nothing to load here.
package com.google.android.gms.internal.measurement;

public final class N4_2 {
    public static void a() {
    }
}
