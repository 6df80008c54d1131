// Stand-in for Google ads' flag table (minified Q7): `a` loads the flags for a context and K9 is
// the key of the "load banners on the background executor" flag.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Q7 {
    public static final String K9 = "gads:banner_load_background:enabled";
    public static Context context;

    public static void a(Context value) {
        context = value.getApplicationContext();
    }
}
