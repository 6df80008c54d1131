/*
 * Called through SuccessListenerAdapter from ConnectTask. It sends a connect report made of the
 * String it receives as the id, the captured server id, the captured preference value and the auto
 * flag, and passes the result to a ServerCallback of type 1.
 */
package app.vpn;

import app.api.ServerRepository;
import app.api.VpnRepositories;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dzboot.ovpn.services.VPNService;

public final class ServerNameLambda extends Lambda<Object> implements Function1<Object, Object> {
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
    public final Object invoke(Object value) {
        String id = (String) value;
        ServerRepository serverRepository = VpnRepositories.provider.get(this.$this_run);
        // isAuto is read when invoke runs, not when the lambda is built, so it reflects
        // selectedServer at that moment.
        serverRepository.reportConnect(this.$serverId, id, this.$serverName, this.$this_run.selectedServer.isAuto()).enqueue(new ServerCallback(this.$this_run, 1));
        return Unit.INSTANCE;
    }
}
