// Stand-in for a Google ads internal receiver (minified He): keeps the last value it was given.
package com.google.android.gms.internal.ads;

public class He {
    public zzaqj last;

    public void c(zzaqj value) {
        last = value;
    }
}
