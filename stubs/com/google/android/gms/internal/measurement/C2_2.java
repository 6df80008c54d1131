// Stand-in for the measurement protobuf's Internal (minified C2): its charset.
package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class C2_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
