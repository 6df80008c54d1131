package app.vpn;

import app.api.ServerRepository;
import app.api.VpnRepositories;

import com.dzboot.ovpn.services.VPNService;

/**
 * Deferred connect report. It gets the id string from the success listener and sends it with the
 * stored server name. Results go to ServerCallback type 1.
 */
public final class ServerNameLambda extends R6.i_2 implements Q6.l_2 {
    public final int $serverId;
    public final String $serverName;
    public final VPNService $this_run;

    public ServerNameLambda(VPNService service, int serverId, String serverName) {
        super(1);
        this.$this_run = service;
        this.$serverId = serverId;
        this.$serverName = serverName;
    }

    @Override
    public final Object h(Object value) {
        String id = (String) value;
        ServerRepository serverRepository = VpnRepositories.provider.get(this.$this_run);
        // isAuto() is read when the id arrives, not when this object was built.
        serverRepository.reportConnect(this.$serverId, id, this.$serverName, this.$this_run.selectedServer.isAuto()).p(new ServerCallback(this.$this_run, 1));
        return F6.i_2.a;
    }
}
