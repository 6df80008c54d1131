package app.vpn;

import app.api.VpnRepositories;

import com.dzboot.ovpn.services.VPNService;

/**
 * Deferred disconnect report. It gets the id string from the success listener and reports through
 * ServerCallback type 3.
 */
public final class ServerIdLambda extends R6.i_2 implements Q6.l_2 {
    public final int $serverId;
    public final VPNService $this_run;

    public ServerIdLambda(VPNService service, int serverId) {
        super(1);
        this.$this_run = service;
        this.$serverId = serverId;
    }

    @Override
    public final Object h(Object value) {
        String id = (String) value;
        VpnRepositories.provider.get(this.$this_run).reportDisconnect(this.$serverId, id).p(new ServerCallback(this.$this_run, 3));
        return F6.i_2.a;
    }
}
