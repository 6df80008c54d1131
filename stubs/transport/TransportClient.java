// Stand-in for Google's datatransport TransportImpl: its context.
package transport;

public class TransportClient {
    public final TransportContext transportContext;

    public TransportClient(TransportContext transportContext) { this.transportContext = transportContext; }
}
