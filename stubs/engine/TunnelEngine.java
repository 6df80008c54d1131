// Stand-in for the VPN tunnel engine (OpenVPN is not served): it opens no tunnel. Asked to connect,
// it reports the states a tunnel passes through (connecting, then connected) to ConnectionManager on
// the main thread and writes each to its log; asked to stop, it reports disconnected.
package engine;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import app.vpn.ConnectionState;
import vpnstatus.ConnectionManager;

public final class TunnelEngine {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Consumer<String> log;
    public String username;
    public String password;

    public TunnelEngine(Consumer<String> log) { this.log = log; }

    public void connect(String host) {
        log.accept("connecting to " + host);
        report("CONNECTING", ConnectionState.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        main.post(() -> report("CONNECTED", ConnectionState.LEVEL_CONNECTED));
    }

    public void sendCredentials(String username, String password) {
        this.username = username;
        this.password = password;
        log.accept("credentials sent");
    }

    public void stop() {
        main.removeCallbacksAndMessages(null);
        report("DISCONNECTED", ConnectionState.LEVEL_DISCONNECTED);
    }

    private void report(String status, ConnectionState level) {
        log.accept(status);
        main.post(() -> ConnectionManager.setState(status, "", 0, level));
    }
}
