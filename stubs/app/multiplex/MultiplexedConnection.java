// Stand-in for okhttp's HTTP/2 connection (R8 merged it into the app): its frame writer, handing
// on to okhttp's Http2Writer, and the failure that ends the connection.
package app.multiplex;

import java.io.IOException;

import okhttp3.internal.http2.Http2Writer;
import okio.BufferedSink;

public final class MultiplexedConnection {
    public final Writer writer;
    public IOException failure;

    public MultiplexedConnection(BufferedSink sink) {
        writer = new Writer(new Http2Writer(sink, true));
    }

    /** Ends the connection: the failure is kept and the writer closed. */
    public void failConnection(IOException e) {
        failure = e;
        try {
            writer.http2.close();
        } catch (IOException ignored) {
            // already failing
        }
    }

    public static final class Writer {
        final Http2Writer http2;

        Writer(Http2Writer http2) {
            this.http2 = http2;
        }

        public void ping(int payload1, int payload2, boolean ack) throws IOException {
            http2.ping(ack, payload1, payload2);
        }
    }
}
