package app.ui2;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.strings.StringDecryptor;
import app.vpn.ConnectTask;
import app.vpn.ConnectionState;
import app.vpn.ServiceServerPair;

import com.dzboot.ovpn.data.models.Server;
import com.dzboot.ovpn.services.VPNService;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Permissions the VPN connection needs besides the VPN consent: on Android 13 and later, the
 * notification permission for the connection's notification. The service's steps around the
 * tunnel: preparing it (its notification) and connecting a server through the tunnel engine.
 */
public final class VpnConnectHelper {
    public static final VpnConnectHelper settingsManager = new VpnConnectHelper();
    public static final VpnConnectHelper PREPARER = settingsManager;
    public static final VpnConnectHelper CONNECTOR = settingsManager;
    public static final String NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    /** The connection's notification channel. */
    public static final String CHANNEL = "persistent_notif";

    /** Asks for the notification permission when it is missing and an activity can ask. */
    public Object checkPermission(Context context, Continuation continuation) {
        if (Build.VERSION.SDK_INT >= 33 && context instanceof Activity
                && ContextCompat.checkSelfPermission(context, NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{NOTIFICATIONS}, 0);
        }
        return Unit.INSTANCE;
    }

    /** Before a server is chosen: the notification channel, and the service in the foreground. */
    public Object prepare(VPNService service, Continuation continuation) {
        if (Build.VERSION.SDK_INT >= 26) {
            service.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, service.getString(2131886495), NotificationManager.IMPORTANCE_LOW));
        }
        service.showStatus(ConnectionState.LEVEL_START, 0L);
        return Unit.INSTANCE;
    }

    /**
     * Connects the server through the service's tunnel engine with the saved credentials and the
     * apps kept out of the tunnel (a suspend call, resumed through ConnectServerContinuation once
     * the engine is connected), then sends the connect report.
     */
    public Object connect(Context context, Server server, ServiceServerPair session, Continuation continuation) {
        ConnectServerContinuation step;
        if (continuation instanceof ConnectServerContinuation && (((ConnectServerContinuation) continuation).label & 0x80000000) != 0) {
            step = (ConnectServerContinuation) continuation;
            step.label &= 0x7fffffff;
        } else {
            step = new ConnectServerContinuation(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (step.label) {
            case 0:
                ResultKt.throwOnFailure(step.result);
                VPNService service = session.service;
                service.currentServer = server;
                SharedPreferences prefs = PrefsStore.getPrefs();
                // The apps switched off on the allowed-apps screen.
                Set<String> excluded = PrefsStore.getExcludedApps();
                step.context = context;
                step.server = server;
                step.session = session;
                step.label = 1;
                if (service.engine.connect(server, prefs.getString(StringDecryptor.decrypt(-7819154513903809705L), null),
                        prefs.getString(StringDecryptor.decrypt(-7819154595508188329L), null), excluded, step) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                server = step.server;
                session = step.session;
                ResultKt.throwOnFailure(step.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        new ConnectTask(session.service, server.getId(), 1).run();
        return Unit.INSTANCE;
    }
}
