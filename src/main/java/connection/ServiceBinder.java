package connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.ui.MainFragment;
import app.vpn.VpnBinder;
import vpnstatus.ConnectionManager;

/**
 * The main screen's connection to the VPN service: it keeps the bound service and listens to the
 * connection's status and traffic while bound.
 */
public final class ServiceBinder implements ServiceConnection {
    public final int kind;
    public final MainFragment fragment;

    public ServiceBinder(int kind, MainFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder instanceof VpnBinder) {
            fragment.vpnService = ((VpnBinder) binder).service;
            fragment.vpnService.timerListener = fragment;
        }
        ConnectionManager.addStatusListener(fragment);
        ConnectionManager.addTrafficListener(fragment);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        fragment.vpnService = null;
    }
}
