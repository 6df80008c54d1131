// Stand-in for a Google ads internal callback (minified Ox): receives a parcel value.
package com.google.android.gms.internal.ads;

public interface Ox {
    void j(zzaqj value);
}
