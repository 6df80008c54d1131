/*
 * Bundles three no-argument actions on a MainFragment into one Function0. Kind 0 turns off
 * auto-reconnect on the fragment's VPN service if it holds one, shows the disconnected state, then
 * asks that service to disconnect and returns unit. Kind 1 wraps the application context in an
 * F3.f_2 inside an F3.d_2. Every other kind reaches the app database through
 * AppDB.Companion.getInstance and returns its server DAO.
 */
package app.ui;

import android.content.Context;
import android.os.RemoteException;

import com.dzboot.ovpn.data.db.AppDB;
import com.dzboot.ovpn.services.VPNService;

import app.strings.StringDecryptor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceLambda extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final MainFragment fragment;


    /**
     * kind selects the work invoke() does: 0 stops the VPN, 1 builds an F3.d_2, and any other value
     * returns the server DAO.
     */
    public ServiceLambda(MainFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public Object invoke() {
        Context requireContext;
        switch (kind) {
            case 0:
                int mode = MainFragment.DEFAULT_MODE;
                VPNService vPNService = fragment.vpnService;
                if (vPNService != null) {
                    // A null vpnService is skipped here and again below, so kind 0 still updates
                    // the UI when no service is held.
                    vPNService.autoReconnect = false;
                }
                fragment.showDisconnected();
                try {
                    // Lets the RemoteException handler compile.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // vpnService is read again rather than reusing the first read. A
                    // RemoteException from disconnect is logged, and the lambda still returns
                    // unit.
                    VPNService vPNService2 = fragment.vpnService;
                    if (vPNService2 != null) {
                        vPNService2.disconnect();
                    }
                } catch (RemoteException e) {
                    Timber.e(e);
                }
                return Unit.INSTANCE;

            case 1:
                requireContext = fragment.requireContext();
                Context applicationContext = requireContext.getApplicationContext();
                // Falls back to the fragment's own context when getApplicationContext returns
                // null.
                if (applicationContext == null) {
                    applicationContext = requireContext;
                }
                return new F3.d_2(new F3.f_2(applicationContext));

            default:
                AppDB.Companion appDatabase = AppDB.Companion;
                // requireContext throws when the fragment is detached, so kinds 1 and default must
                // be invoked only while it is attached.
                requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, StringDecryptor.decrypt(-7819098808177980585L));
                return appDatabase.getInstance(requireContext).serverDao();
        }
    }
}
