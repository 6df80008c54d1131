// Stand-in for Google's datatransport runtime: its uploader, which here only records the uploads asked for.
package transport;

import java.util.ArrayList;
import java.util.List;

public final class TransportRuntime {
    public static final class Uploader {
        public final List<TransportContext> uploads = new ArrayList<>();

        public void upload(TransportContext context, int attempt) { uploads.add(context); }
    }

    private static final TransportRuntime INSTANCE = new TransportRuntime();
    public final Uploader uploader = new Uploader();

    public static TransportRuntime getInstance() { return INSTANCE; }
}
