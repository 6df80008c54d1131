/*
 * Builds objects for VPNService on demand through invoke. Nothing is cached here, so type 0
 * returns a new timer on every call, while the DAO comes from AppDB.Companion.getInstance with the
 * service as context.
 */
package app.vpn;

import com.dzboot.ovpn.data.db.AppDB;
import com.dzboot.ovpn.services.VPNService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Type 0 creates the disconnect timer, any other type returns the server DAO.
public final class ServiceFactory extends Lambda<Object> implements Function0<Object> {
    public final int type;
    public final VPNService service;

    public ServiceFactory(VPNService service, int type) {
        super(0);
        this.type = type;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        VPNService service = this.service;
        switch (type) {
            case 0:
                return new DisconnectCallback(service);
            default:
                return AppDB.Companion.getInstance(service).serverDao();
        }
    }
}
