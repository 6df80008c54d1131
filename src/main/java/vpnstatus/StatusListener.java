package vpnstatus;

import app.vpn.ConnectionState;

/** Told each change of the connection's state. */
public interface StatusListener {
    void onStatusChanged(String status, ConnectionState level);
}
