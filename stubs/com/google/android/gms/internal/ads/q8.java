// Stand-in for a Google ads flag holder (minified q8): `h` is the background-loading switch.
package com.google.android.gms.internal.ads;

public final class q8 {
    public static final q8 h = new q8();
    public volatile Object value = Boolean.FALSE;

    public Object m() {
        return value;
    }
}
