// Stand-in for a Google ads internal field sink (minified aB): takes a key and a 64-bit value.
package com.google.android.gms.internal.ads;

public interface aB {
    void report(int key, long value);
}
