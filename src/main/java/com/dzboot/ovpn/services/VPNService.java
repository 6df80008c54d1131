package com.dzboot.ovpn.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.dzboot.ovpn.activities.MainActivity;
import com.dzboot.ovpn.data.models.Server;

import app.strings.StringDecryptor;
import app.timer.VpnTimer;
import app.ui2.BillingHolder;
import app.ui2.VpnConnectHelper;
import app.ui2.VpnNotifications;
import app.vpn.ConnectTask;
import app.vpn.ConnectTimer;
import app.vpn.ConnectionState;
import app.vpn.ServerSelectCoroutine;
import app.vpn.ServiceFactory;
import app.vpn.TimerListener;
import app.vpn.VpnBinder;
import engine.TunnelEngine;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import vpnstatus.ConnectionManager;
import vpnstatus.StatusListener;

/**
 * The VPN service: started with a server id, it chooses the server (ServerSelectCoroutine),
 * connects it through the tunnel engine, reports the connection to the API, limits a free user's
 * time on a limited server and keeps its notification up to date; bound, it gives the screen
 * itself.
 */
public class VPNService extends VpnService implements StatusListener {
    public static final int DEFAULT_ID = 0;
    /** The notification's id, shared with the persistent notification shown when stopped. */
    public static final int NOTIFICATION_ID = 6;
    /** A connection not up within this time is given up (DisconnectCallback). */
    public static final long CONNECT_TIMEOUT = 30_000L;
    public static final int MAX_REPORT_RETRIES = 3;
    public static final long REPORT_RETRY_MILLIS = 30_000L;
    /** The server id the service was started with; -1 when none was given (the automatic server). */
    public int serverId = -1;
    public boolean running;
    public boolean autoReconnect;
    public boolean timerFinished;
    /** The server selection and connection under way. */
    public Job job;
    /** The server asked for (possibly the automatic one). */
    public Server selectedServer;
    /** The server the selection came to, null when none was found. */
    public Server connectingServer;
    /** The server the tunnel goes to. */
    public Server currentServer;
    /** The screen showing the time limit's countdown, while one is bound. */
    public TimerListener timerListener;
    /** The connection's log, as the log screen shows it. */
    public String connectionInfo = "";
    public final TunnelEngine engine = new TunnelEngine(line -> connectionInfo += line + "\n");
    public final Lazy serverDao = LazyKt.lazy(new ServiceFactory(this, 1));
    private final Lazy connectionTimer = LazyKt.lazy(new ServiceFactory(this, 0));
    /** The free user's time on a limited server. */
    public final ConnectTimer timeLimit = new ConnectTimer(this);
    public int reportRetries;
    private int lastServerId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    public IBinder onBind(Intent intent) {
        return SERVICE_INTERFACE.equals(intent.getAction()) ? super.onBind(intent) : new VpnBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && StringDecryptor.decrypt(-7819094023584412841L).equals(intent.getAction())) {
            serverId = intent.getIntExtra(StringDecryptor.decrypt(-7819094066534085801L), -1);
            running = true;
            autoReconnect = true;
            timerFinished = false;
            connectingServer = null;
            reportRetries = 0;
            ConnectionManager.addStatusListener(this);
            startTimer(getConnectionTimer(), CONNECT_TIMEOUT);
            // The database and the API are not used on the main thread.
            Job selection = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ServerSelectCoroutine(this, null));
            job = selection;
            selection.invokeOnCompletion(cause -> {
                // No server found: the service stops (the toast has told the user).
                main.post(() -> {
                    if (job == selection && running && connectingServer == null) {
                        stopVpn();
                    }
                });
                return kotlin.Unit.INSTANCE;
            });
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        ConnectionManager.removeStatusListener(this);
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    /** While running: the notification follows the state; once connected, the time limit starts. */
    @Override
    public void onStatusChanged(String status, ConnectionState level) {
        if (!running) {
            return;
        }
        if (level == ConnectionState.LEVEL_CONNECTED) {
            cancelTimer(getConnectionTimer());
            Server server = currentServer;
            if (!BillingHolder.INSTANCE.premium && server != null && server.getFreeConnectDuration() != 0) {
                startTimer(timeLimit, server.getFreeConnectDuration() * 60_000L);
            }
        }
        showStatus(level, 0L);
    }

    /** A tick of the time limit: the notification shows the time left. */
    public void onTimerTick(ConnectionState state, long millisLeft) {
        showStatus(state, millisLeft);
    }

    /** Puts the service in the foreground with the state's texts (VpnNotifications). */
    public void showStatus(ConnectionState state, long millisLeft) {
        Notification notification = new NotificationCompat.Builder(this, VpnConnectHelper.CHANNEL)
                .setContentTitle(VpnNotifications.getStatusText(this, state, currentServer, millisLeft))
                .setContentText(VpnNotifications.getStatusSubtitle(this, state, currentServer))
                .setSmallIcon(2131165378)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), VpnNotifications.PENDING_INTENT_FLAGS))
                .build();
        startForeground(NOTIFICATION_ID, notification);
    }

    public VpnTimer getConnectionTimer() {
        return (VpnTimer) connectionTimer.getValue();
    }

    private static void startTimer(VpnTimer timer, long duration) {
        timer.duration = duration;
        timer.stopTime = SystemClock.elapsedRealtime() + duration;
        timer.cancelled = false;
        timer.handler.removeMessages(1);
        timer.handler.sendMessage(timer.handler.obtainMessage(1));
    }

    private static void cancelTimer(VpnTimer timer) {
        timer.cancelled = true;
        timer.handler.removeMessages(1);
    }

    public void sendCredentials(String username, String password) {
        engine.sendCredentials(username, password);
    }

    /** The API did not take the connect report: it is sent again later while still connected. */
    public void onConnectReportFailed() {
        retryReport(1);
    }

    /** The API did not take the disconnect report: it is sent again later while still stopped. */
    public void onDisconnectReportFailed() {
        retryReport(0);
    }

    private void retryReport(int type) {
        main.post(() -> {
            if (reportRetries >= MAX_REPORT_RETRIES) {
                return;
            }
            reportRetries++;
            main.postDelayed(() -> {
                Server server = currentServer;
                if (type != 0 && running && server != null) {
                    new ConnectTask(this, server.getId(), 1).run();
                } else if (type == 0 && !running) {
                    new ConnectTask(this, lastServerId, 0).run();
                }
            }, REPORT_RETRY_MILLIS);
        });
    }

    /** Ends the tunnel and the timers, sends the disconnect report and leaves the foreground. */
    public void stopVpn() {
        running = false;
        ConnectionManager.removeStatusListener(this);
        if (job != null) {
            job.cancel(null);
        }
        cancelTimer(getConnectionTimer());
        cancelTimer(timeLimit);
        engine.stop();
        Server server = currentServer;
        currentServer = null;
        if (server != null) {
            lastServerId = server.getId();
            new ConnectTask(this, lastServerId, 0).run();
        }
        stopForeground(true);
        VpnNotifications.showConnectionNotification(this, MainActivity.class);
    }

    public void disconnect() {
        stopVpn();
    }
}
