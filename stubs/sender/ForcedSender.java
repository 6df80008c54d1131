// Stand-in for Google's datatransport ForcedSender: the transport whose events it sends at once.
package sender;

import transport.TransportClient;

public final class ForcedSender {
    public final TransportClient transport;

    public ForcedSender(TransportClient transport) { this.transport = transport; }
}
