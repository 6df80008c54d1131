// Stand-in name: TlsHandshake is another spelling of okhttp's Handshake; it hands on to it.
package app.tls;

import java.security.cert.Certificate;
import java.util.List;

import okhttp3.Handshake;

public final class TlsHandshake {
    private final Handshake handshake;

    public TlsHandshake(Handshake handshake) { this.handshake = handshake; }

    public List<Certificate> peerCertificates() { return handshake.peerCertificates(); }
}
