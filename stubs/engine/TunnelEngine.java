// Stand-in for the VPN tunnel engine (OpenVPN is not served): it opens no tunnel and moves no data.
// Asked to connect, it keeps what the service hands it (server, credentials, the apps kept out of the
// tunnel), reports the states a tunnel passes through (connecting, then connected; a server without
// an address never answers) to ConnectionManager on the main thread, writes each to its log, resumes
// the caller once connected and then reports made-up traffic totals every second; asked to stop, it
// reports disconnected. With no login it waits for one (waiting for user input) until
// sendCredentials hands it over.
package engine;

import android.os.Handler;
import android.os.Looper;

import com.dzboot.ovpn.data.models.Server;

import java.util.Set;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import app.vpn.ConnectionState;
import vpnstatus.ConnectionManager;

public final class TunnelEngine {
    /** Bytes the stand-in counts in and out each second while connected. */
    public static final long IN_PER_SECOND = 2048, OUT_PER_SECOND = 1024;
    /** The status reported while the tunnel waits for a login. */
    public static final String NEED_AUTH = "NEED_AUTH";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Consumer<String> log;
    public Server server;
    public String username;
    public String password;
    public Set<String> excludedApps;
    private long inTotal, outTotal;
    /** The connection waiting for a login, or null. */
    private Runnable waitingForLogin;
    private final Runnable traffic = new Runnable() {
        @Override
        public void run() {
            inTotal += IN_PER_SECOND;
            outTotal += OUT_PER_SECOND;
            ConnectionManager.updateTraffic(inTotal, outTotal, IN_PER_SECOND, OUT_PER_SECOND);
            main.postDelayed(this, 1000);
        }
    };

    public TunnelEngine(Consumer<String> log) { this.log = log; }

    /** Connects (a suspend call): returns COROUTINE_SUSPENDED and resumes the caller when connected. */
    public Object connect(Server server, String username, String password, Set<String> excludedApps, Continuation<? super Unit> continuation) {
        this.server = server;
        this.username = username;
        this.password = password;
        this.excludedApps = excludedApps;
        log.accept("connecting to " + server.getIp() + ", apps kept out: " + excludedApps.size());
        CancellableContinuationImpl<Unit> waiter = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        waiter.initCancellability();
        Runnable connected = () -> {
            report("CONNECTED", ConnectionState.LEVEL_CONNECTED);
            inTotal = outTotal = 0;
            main.postDelayed(traffic, 1000);
            waiter.resumeWith(Unit.INSTANCE);
        };
        waiter.invokeOnCancellation(cause -> {
            main.removeCallbacks(connected);
            waitingForLogin = null;
            return Unit.INSTANCE;
        });
        main.post(() -> {
            report("CONNECTING", ConnectionState.LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
            // A server without an address never answers: the connection stays connecting.
            if (server.getIp() != null && !server.getIp().isEmpty()) {
                if (username == null || username.isEmpty()) {
                    waitingForLogin = connected;
                    report(NEED_AUTH, ConnectionState.LEVEL_WAITING_FOR_USER_INPUT);
                } else {
                    main.post(connected);
                }
            }
        });
        return waiter.getResult();
    }

    public void sendCredentials(String username, String password) {
        this.username = username;
        this.password = password;
        log.accept("credentials sent");
        if (waitingForLogin != null) {
            main.post(waitingForLogin);
            waitingForLogin = null;
        }
    }

    public void stop() {
        main.removeCallbacksAndMessages(null);
        waitingForLogin = null;
        report("DISCONNECTED", ConnectionState.LEVEL_DISCONNECTED);
    }

    private void report(String status, ConnectionState level) {
        log.accept(status);
        main.post(() -> ConnectionManager.setState(status, "", 0, level));
    }
}
