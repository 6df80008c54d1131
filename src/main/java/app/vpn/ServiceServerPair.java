/*
 * Immutable pair of a service and the server chosen for it, handed to
 * VpnConnectHelper.CONNECTOR.connect by ServerSelectCoroutine.
 */
package app.vpn;

import com.dzboot.ovpn.data.models.Server;
import com.dzboot.ovpn.services.VPNService;

public final class ServiceServerPair {
    public final VPNService service;
    public final Server server;

    public ServiceServerPair(final VPNService service, final Server server) {
        this.service = service;
        this.server = server;
    }
}
