// Stand-in for the measurement protobuf's MessageLite (minified Y2).
package com.google.android.gms.internal.measurement;

public interface Y2_2 {
}
