package network;

import vpnstatus.ConnectionManager;

/** Whether the app's VPN connection is up or under way (the app's traffic then goes through it). */
public final class Connectivity {
    public static boolean isOnline() {
        return ConnectionManager.isRunning();
    }
}
