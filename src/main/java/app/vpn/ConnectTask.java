/*
 * Sends one connect or disconnect report for a server id through the repository from
 * VpnRepositories.provider. A decrypted string chooses how the report goes out. When that string
 * is blank, the report is queued at once with decrypted constants as its string arguments and a
 * ServerCallback of type 0 or 2. Otherwise a SuccessListenerAdapter wraps ServerNameLambda or
 * ServerIdLambda, which queue the same report with the String they receive and a callback of type
 * 1 or 3.
 */
package app.vpn;

import a3.o_2;

import kotlin.text.StringsKt;

import app.api.VpnRepositories;
import app.listeners.SuccessListenerAdapter;
import app.ui2.PrefsStore;

import com.dzboot.ovpn.services.VPNService;
import app.strings.StringDecryptor;

// Type 0 sends the disconnect report, any other type sends the connect report.
public final class ConnectTask implements Runnable {
    public final int type;
    public final VPNService service;
    public final int serverId;

    /**
     * The arguments come as service, serverId, type, which is a different order from the fields.
     */
    public ConnectTask(VPNService service, int serverId, int type) {
        this.type = type;
        this.service = service;
        this.serverId = serverId;
    }

    @Override
    public final void run() {
        int type = this.type;
        int serverId = this.serverId;
        VPNService service = this.service;
        switch (type) {
            case 0:
                if (StringsKt.isBlank(StringDecryptor.decrypt(-7819144485155173545L))) {
                    VpnRepositories.provider.get(service).reportDisconnect(serverId, StringDecryptor.decrypt(-7819161059433968809L)).enqueue(new ServerCallback(service, 2));
                    return;
                }
                // Otherwise the report is sent once the Firebase id task succeeds.
                ((o_2) ((R4.c_2) V3.g_2.c().b(R4.d_2.class)).d()).d(a3.i_2.a, new SuccessListenerAdapter(2, new ServerIdLambda(service, serverId)));
                return;
            default:
                if (StringsKt.isBlank(StringDecryptor.decrypt(-7819144485155173545L))) {
                    // selectedServer must already be set, as ServerSelectCoroutine does, because
                    // isAuto is called on it here.
                    VpnRepositories.provider.get(service).reportConnect(serverId, StringDecryptor.decrypt(-7819160887635276969L), StringDecryptor.decrypt(-7819160913405080745L), service.selectedServer.isAuto()).enqueue(new ServerCallback(service, 0));
                    return;
                }
                // If no value is stored under this key, no connect report is sent and no callback
                // runs.
                String string = PrefsStore.getPrefs().getString(StringDecryptor.decrypt(-7819154050047341737L), null);
                if (string != null) {
                    ((o_2) ((R4.c_2) V3.g_2.c().b(R4.d_2.class)).d()).d(a3.i_2.a, new SuccessListenerAdapter(3, new ServerNameLambda(service, serverId, string)));
                    return;
                }
                return;
        }
    }
}
