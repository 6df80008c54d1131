// Stand-in for the measurement protobuf's CodedOutputStream (minified q2): each member hands on to
// protobuf's own writer; `b` is the field writer that wraps it.
package com.google.android.gms.internal.measurement;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class q2_2 {
    public final CodedOutputStream out;
    public Object b;

    public q2_2(byte[] buffer) {
        this.out = CodedOutputStream.newInstance(buffer);
    }

    public interface Write {
        void run() throws IOException;
    }

    /**
     * Write failures, such as a full buffer, surface here as UncheckedIOException, whereas
     * protobuf's own writer methods throw the checked IOException.
     */
    private static void io(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void F(int field, int wireType) { io(() -> out.writeTag(field, wireType)); }
    public void G(int value) { io(() -> out.writeUInt32NoTag(value)); }
    public void E(int value) { io(() -> out.writeInt32NoTag(value)); }
    public void D(long value) { io(() -> out.writeUInt64NoTag(value)); }
    public void A(long value) { io(() -> out.writeFixed64NoTag(value)); }
    public void C(int value) { io(() -> out.writeFixed32NoTag(value)); }
    public void h(byte value) { io(() -> out.write(value)); }
    public void o(o2_2 value) { io(() -> out.writeBytesNoTag(value.bytes)); }
}
