package app.ui;

import android.content.Context;
import android.os.RemoteException;

import com.dzboot.ovpn.data.db.AppDB;
import com.dzboot.ovpn.services.VPNService;

import app.db.AppDatabase;
import app.strings.StringDecryptor;

public final class ServiceLambda extends R6.i_2 implements Q6.a_2 {
    public final int kind;
    public final MainFragment fragment;


    /**
     * kind selects the work b() does: 0 stops the VPN, 1 builds an F3.d_2, and any other value
     * returns the server DAO.
     */
    public ServiceLambda(MainFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public Object b() {
        Context requireContext;
        switch (kind) {
            case 0:
                int mode = MainFragment.DEFAULT_MODE;
                VPNService vPNService = fragment.vpnService;
                // Both steps tolerate a null vpnService, and the disconnect state is updated
                // either way.
                if (vPNService != null) {
                    // The flag is cleared before disconnect() is called.
                    vPNService.autoReconnect = false;
                }
                fragment.updateDisconnectState();
                try {
                    // Lets the RemoteException handler compile.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    VPNService vPNService2 = fragment.vpnService;
                    if (vPNService2 != null) {
                        vPNService2.disconnect();
                    }
                } catch (RemoteException e) {
                    M7.d_2.a.b(e);
                }
                return F6.i_2.a;

            case 1:
                requireContext = fragment.requireContext();
                Context applicationContext = requireContext.getApplicationContext();
                // This falls back to the fragment's own context when no application context is
                // available.
                if (applicationContext == null) {
                    applicationContext = requireContext;
                }
                return new F3.d_2(new F3.f_2(applicationContext));

            default:
                AppDatabase appDatabase = AppDB.Companion;
                requireContext = fragment.requireContext();
                x5.f_2.i(requireContext, StringDecryptor.decrypt(-7819098808177980585L));
                return appDatabase.getInstance(requireContext).serverDao();
        }
    }
}
