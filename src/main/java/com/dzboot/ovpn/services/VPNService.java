package com.dzboot.ovpn.services;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.dzboot.ovpn.data.db.AppDB;
import com.dzboot.ovpn.data.models.Server;

import app.strings.StringDecryptor;
import app.timer.VpnTimer;
import app.vpn.DisconnectCallback;
import app.vpn.VpnBinder;
import engine.TunnelEngine;
import kotlinx.coroutines.Job;

/**
 * The VPN service: started with a server id, it connects to that server through the tunnel engine;
 * bound, it gives the screen itself.
 */
public class VPNService extends VpnService {
    public static final int DEFAULT_ID = 0;
    public boolean running;
    public boolean autoReconnect;
    public boolean timerFinished;
    public Job job;
    public Server currentServer;
    /** The connection's log, as the log screen shows it. */
    public String connectionInfo = "";
    public final TunnelEngine engine = new TunnelEngine(line -> connectionInfo += line + "\n");
    private VpnTimer connectionTimer;

    @Override
    public IBinder onBind(Intent intent) {
        return SERVICE_INTERFACE.equals(intent.getAction()) ? super.onBind(intent) : new VpnBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && StringDecryptor.decrypt(-7819094023584412841L).equals(intent.getAction())) {
            int serverId = intent.getIntExtra(StringDecryptor.decrypt(-7819094066534085801L), DEFAULT_ID);
            Handler main = new Handler(Looper.getMainLooper());
            // The database is not read on the main thread.
            new Thread(() -> {
                Server server = (Server) AppDB.getInstance(this).serverDao().getById(serverId, null);
                main.post(() -> connect(server != null ? server : Server.Companion.auto()));
            }).start();
        }
        return START_NOT_STICKY;
    }

    private void connect(Server server) {
        currentServer = server;
        running = true;
        autoReconnect = true;
        engine.connect(server.getIp());
    }

    public VpnTimer getConnectionTimer() {
        if (connectionTimer == null) {
            connectionTimer = new DisconnectCallback(this);
        }
        return connectionTimer;
    }

    public void sendCredentials(String username, String password) {
        engine.sendCredentials(username, password);
    }

    public void stopVpn() {
        running = false;
        engine.stop();
    }

    public void disconnect() {
        stopVpn();
    }
}
