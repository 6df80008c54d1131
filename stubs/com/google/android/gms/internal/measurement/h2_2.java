// Stand-in for the measurement protobuf's AbstractMessageLite (minified h2): `a` gives the
// serialized size that the schema computes.
package com.google.android.gms.internal.measurement;

public abstract class h2_2 implements Y2_2 {
    public int a(j3_2 schema) {
        return schema.a(this);
    }
}
