/*
 * Called through SuccessListenerAdapter from ConnectTask. It sends the String it receives as the
 * id, together with the captured server id, as a disconnect report whose result goes to a
 * ServerCallback of type 3.
 */
package app.vpn;

import app.api.VpnRepositories;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dzboot.ovpn.services.VPNService;

public final class ServerIdLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int $serverId;
    public final VPNService $this_run;

    public ServerIdLambda(VPNService service, int serverId) {
        super(1);
        this.$this_run = service;
        this.$serverId = serverId;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast throws ClassCastException for a non-String value; null passes the cast.
        String id = (String) value;
        VpnRepositories.provider.get(this.$this_run).reportDisconnect(this.$serverId, id).enqueue(new ServerCallback(this.$this_run, 3));
        return Unit.INSTANCE;
    }
}
