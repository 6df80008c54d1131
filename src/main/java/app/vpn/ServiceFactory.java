package app.vpn;

import com.dzboot.ovpn.data.db.AppDB;
import com.dzboot.ovpn.services.VPNService;

// Type 0 creates the disconnect timer, any other type returns the server DAO.
public final class ServiceFactory extends R6.i_2 implements Q6.a_2 {
    public final int type;
    public final VPNService service;

    public ServiceFactory(VPNService service, int type) {
        super(0);
        this.type = type;
        this.service = service;
    }

    /**
     * Each call builds a new object. Type 0 gives a fresh DisconnectCallback. Other types fetch
     * the DAO through AppDB.Companion.getInstance.
     */
    @Override
    public final Object b() {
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
