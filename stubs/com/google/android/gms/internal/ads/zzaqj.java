// Stand-in for a Google ads internal parcel (zzaqj): an opaque value handed on.
package com.google.android.gms.internal.ads;

public final class zzaqj {
}
