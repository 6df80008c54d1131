// Stand-in for the measurement protobuf's Schema (minified j3): a message's size (`a`) and how
// its fields go to a writer (`g`).
package com.google.android.gms.internal.measurement;

public interface j3_2 {
    int a(Object message);

    void g(Object message, Object writer);
}
