// Stand-in for the measurement protobuf's ByteString (minified o2), over protobuf's own; `z` is
// its size.
package com.google.android.gms.internal.measurement;

import com.google.protobuf.ByteString;

public final class o2_2 {
    public final ByteString bytes;

    public o2_2(byte[] data) {
        this.bytes = ByteString.copyFrom(data);
    }

    public int z() {
        return bytes.size();
    }
}
