// Stand-in name: IoKit is another spelling of okio's Okio.buffer.
package app.io;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public final class IoKit {
    public static BufferedSource buffer(Source source) { return Okio.buffer(source); }
}
