/*
 * Robolectric tests that drive VPNService directly. start() calls onStartCommand with the start
 * action and an optional server id, and connect() waits until ConnectionManager reports connected.
 * reset() clears preferences, saves credentials, stores five servers in AppDB and creates a fresh
 * service. The tests cover choice by saved id or by an auto-mode preference, reports sent to
 * AppRule's test server with retries, the free-time limit on MainFragment and the notification,
 * the connect timeout, and the VpnNotifications texts.
 */
package app.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.vpn.ConnectionState.*;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.databinding.StatsBinding;
import app.strings.StringDecryptor;
import app.testing.AppRule;
import app.ui.MainFragment;
import app.ui2.BillingHolder;
import app.ui2.PrefsStore;
import app.ui2.VpnNotifications;

import com.dzboot.ovpn.R;
import com.dzboot.ovpn.activities.MainActivity;
import com.dzboot.ovpn.data.db.AppDB;
import com.dzboot.ovpn.data.models.Server;
import com.dzboot.ovpn.services.VPNService;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import vpnstatus.ConnectionManager;

/** The VPN service: server choice, connection and reports, time limit, notifications, stop. */
@RunWith(RobolectricTestRunner.class)
public class VpnServiceTest {
    /**
     * DE, NL and GB are free. Of those, NL has the lowest ping (35) and GB the fewest devices (8);
     * JP's 2 devices are the fewest of all five.
     */
    private static final Server DE = server(1, "de", "127.0.0.11", true, 40, 12);
    private static final Server NL = server(2, "nl", "127.0.0.12", true, 35, 30);
    private static final Server US = server(3, "us", "127.0.0.13", false, 95, 5);
    private static final Server JP = server(4, "jp", "127.0.0.14", false, 180, 2);
    private static final Server GB = server(5, "gb", "127.0.0.15", true, 50, 8);
    @Rule
    public final AppRule app = new AppRule();
    private Application context;
    private VPNService service;

    /**
     * The country code fills both the second and the third constructor argument, and the id is
     * repeated as the last.
     */
    private static Server server(int id, String country, String ip, boolean free, int ping, int devices) {
        return new Server(id, country, country, "", ip, free, ping, devices, id);
    }

    @Before
    public void reset() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // commit() rather than apply() writes synchronously, so the service reads the cleared
        // store.
        PrefsStore.getPrefs().edit().clear().commit();
        PrefsStore.saveStrings("ann", "secret");
        BillingHolder.INSTANCE.premium = false;
        // ConnectionManager's state is static, so each test starts from disconnected.
        ConnectionManager.setState("", "", 0, LEVEL_DISCONNECTED);
        store(DE, NL, US, JP, GB);
        // Only created, not started; each test starts it through onStartCommand.
        service = Robolectric.buildService(VPNService.class).create().get();
    }

    private void store(Server... servers) throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> {
            AppDB.getInstance(context).serverDao().deleteAll();
            AppDB.getInstance(context).serverDao().insertAll(Arrays.asList(servers));
        }).get();
    }

    /** Starts the service as the main screen does, with the server id (none when negative). */
    private void start(int serverId) {
        Intent intent = new Intent(context, VPNService.class).setAction(StringDecryptor.decrypt(-7819094023584412841L));
        // A negative id adds no extra, which leaves the choice of server to the service.
        if (serverId >= 0) {
            intent.putExtra(StringDecryptor.decrypt(-7819094066534085801L), serverId);
        }
        service.onStartCommand(intent, 0, 1);
    }

    private int connect(int serverId) {
        start(serverId);
        // Waits for both the connected state and the chosen server, since the id is read from
        // currentServer next.
        AppRule.idleUntil(() -> ConnectionManager.state == LEVEL_CONNECTED && service.currentServer != null);
        return service.currentServer.getId();
    }

    private void stop() {
        service.stopVpn();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int chooseAuto(long mode) {
        // Stores the given mode string under the auto-mode key, then starts without an id. The
        // stop at the end lets the next call choose from scratch.
        PrefsStore.getPrefs().edit().putString(StringDecryptor.decrypt(-7819153135219307689L), StringDecryptor.decrypt(mode)).commit();
        int id = connect(-1);
        assertTrue(service.selectedServer.isAuto());
        stop();
        return id;
    }

    private String status(ConnectionState state, Server server, long millisLeft) {
        return VpnNotifications.getStatusText(context, state, server, millisLeft);
    }

    private String subtitle(ConnectionState state, Server server) {
        return VpnNotifications.getStatusSubtitle(context, state, server);
    }

    private String text(int id, Object... args) {
        return context.getString(id, args);
    }

    private static String title(Notification notification) {
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    private void waitForReport(String report) {
        // Matches by prefix, because the rest of the report varies between tests.
        AppRule.idleUntil(() -> app.server.reports.stream().anyMatch(r -> r.startsWith(report)));
    }

    @Test
    public void choosesSavedServerElseByModeFallsBackAndToastsWhenNone() throws Exception {
        assertEquals(1, connect(1));
        assertFalse(service.selectedServer.isAuto());
        stop();
        // Expected ids per mode follow the fixture figures noted on the server constants; with
        // premium, the same mode gives JP.
        assertEquals(2, chooseAuto(-7819161149628282025L));
        assertTrue(Arrays.asList(1, 2, 3, 4, 5).contains(chooseAuto(-7819161188282987689L)));
        assertEquals(5, chooseAuto(-7819153178168980649L));
        BillingHolder.INSTANCE.premium = true;
        assertEquals(4, chooseAuto(-7819153178168980649L));
        // With the test server stopped and only the free servers stored, the same mode still picks
        // GB.
        app.stopServer();
        store(DE, NL, GB);
        assertEquals(5, chooseAuto(-7819153178168980649L));
        // A saved id that no stored server has gives the automatic server.
        assertEquals(5, connect(9));
        assertTrue(service.selectedServer.isAuto());
        stop();

        // With no servers stored, the service stops itself, shows the no-server toast and keeps no
        // connecting server.
        store();
        start(-1);
        AppRule.idleUntil(() -> !service.running);
        assertEquals(text(R.string.vpn_no_server), ShadowToast.getTextOfLatestToast());
        assertNull(service.connectingServer);
    }

    @Test
    public void connectsThroughTheEngineReportsAndStops() {
        PrefsStore.getPrefs().edit().putString(StringDecryptor.decrypt(-7819154050047341737L), "user-7")
                .putStringSet(StringDecryptor.decrypt(-7819152289110750377L), Collections.singleton("com.example.mail")).commit();
        connect(1);
        // The password saved in reset() and the excluded-app set from preferences reach the
        // engine.
        assertEquals("secret", service.engine.password);
        assertEquals(Collections.singleton("com.example.mail"), service.engine.excludedApps);
        String id = ((R4.c_2) V3.g_2.c().b(R4.d_2.class)).id;
        // The connect report carries the server id, the installation id, the stored user and
        // auto=false, because a server id was given.
        waitForReport("connect server=1&installation=" + id + "&user=user-7&auto=false");
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(text(R.string.vpn_status_connected), title(shown));
        assertEquals(text(R.string.connected_to, "Germany"), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        stop();
        assertFalse(service.running);
        assertEquals(LEVEL_DISCONNECTED, ConnectionManager.state);
        waitForReport("disconnect server=1&installation=" + id);
        // The connection log records CONNECTED and then DISCONNECTED on consecutive lines.
        assertTrue(service.connectionInfo.contains("CONNECTED\nDISCONNECTED"));
    }

    @Test
    public void failedReportsAreSentAgainLater() throws Exception {
        PrefsStore.getPrefs().edit().putString(StringDecryptor.decrypt(-7819154050047341737L), "user-7").commit();
        store(DE);
        connect(1);
        waitForReport("connect server=1&");
        // With the server down, the disconnect report fails and one retry is counted.
        app.stopServer();
        stop();
        AppRule.idleUntil(() -> service.reportRetries == 1);
        app.startServer();
        // Advancing the clock by one retry interval sends the report again to the restarted
        // server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VPNService.REPORT_RETRY_MILLIS));
        waitForReport("disconnect server=1&");

        // The API does not list server 9: the failed response is retried, three times at most.
        store(server(9, "fr", "127.0.0.17", true, 20, 1));
        connect(9);
        AppRule.idleUntil(() -> service.reportRetries == 1);
        for (int retry = 2; retry <= 4; retry++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VPNService.REPORT_RETRY_MILLIS));
            // From the second wait on, the count grows by one per interval until it reaches
            // MAX_REPORT_RETRIES, where it stays.
            int expected = Math.min(retry, VPNService.MAX_REPORT_RETRIES);
            AppRule.idleUntil(() -> service.reportRetries == expected);
        }
        stop();
    }

    @Test
    public void freeTimeCountsDownOnTheScreenAndEnds() throws Exception {
        Server limited = server(1, "de", "127.0.0.11", true, 40, 12);
        limited.setFreeConnectDuration(1);
        store(limited);
        // Binding VPNService returns a VpnBinder for this service, so MainFragment receives the
        // same instance the test starts.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(new Intent(context, VPNService.class),
                new ComponentName(context, VPNService.class), new VpnBinder(service));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainFragment fragment = (MainFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        AppRule.idleUntil(() -> fragment.vpnService != null);
        connect(1);
        // After 15.5 s the screen shows 15 s used, 44 s left and progress 25, which fits a limit
        // of 60 s: 15 of 60 is 25 percent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15_500));
        StatsBinding views = (StatsBinding) fragment.getBinding();
        assertEquals(text(R.string.vpn_time_used, "00:00:15"), views.connectedText.getText().toString());
        assertEquals(25, views.progressBar.getProgress());
        assertEquals(text(R.string.vpn_status_time_left, "00:00:44"), title(shadowOf(service).getLastForegroundNotification()));

        // 45 s more is 60.5 s in all, past the limit, so the service has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertFalse(service.running);
        assertEquals(LEVEL_DISCONNECTED, ConnectionManager.state);
        controller.pause().stop().destroy();
    }

    @Test
    public void connectionNotUpInTimeIsGivenUp() throws Exception {
        // A server with an empty address gets no reply, so the state stays at no-reply-yet until
        // the timeout.
        store(server(6, "it", "", true, 10, 1));
        start(6);
        AppRule.idleUntil(() -> ConnectionManager.state == LEVEL_CONNECTING_NO_SERVER_REPLY_YET);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VPNService.CONNECT_TIMEOUT));
        assertTrue(service.timerFinished);
        assertTrue(service.job.isCancelled());
        assertFalse(service.running);
        assertEquals(LEVEL_DISCONNECTED, ConnectionManager.state);
    }

    @Test
    public void notificationTextsFollowTheStateAndThePreference() {
        // With no server the text is "starting" even though the state is connected.
        assertEquals(text(R.string.vpn_status_starting), status(LEVEL_CONNECTED, null, 0));
        assertEquals(text(R.string.vpn_status_starting), status(LEVEL_START, DE, 0));
        // 3,725,000 ms is 1 h, 2 min and 5 s, formatted as "01:02:05".
        assertEquals(text(R.string.vpn_status_time_left, "01:02:05"), status(LEVEL_CONNECTED, DE, 3_725_000));
        assertEquals(text(R.string.vpn_status_connected), status(LEVEL_CONNECTED, DE, 0));
        BillingHolder.INSTANCE.premium = true;
        // Premium shows "connected" even though time is left.
        assertEquals(text(R.string.vpn_status_connected), status(LEVEL_CONNECTED, DE, 3_725_000));
        assertEquals(text(R.string.vpn_status_off), status(LEVEL_DISCONNECTED, DE, 0));
        assertEquals(text(R.string.vpn_status_connecting_to, "Japan"), status(LEVEL_RECONNECTING, JP, 0));
        assertEquals(text(R.string.connected_to, "Japan"), subtitle(LEVEL_CONNECTED, JP));
        assertEquals(text(R.string.vpn_subtitle_off), subtitle(LEVEL_DISCONNECTED, JP));
        assertEquals(text(R.string.vpn_subtitle_open), subtitle(LEVEL_CONNECTED, null));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        VpnNotifications.showConnectionNotification(context, MainActivity.class);
        Notification persistent = shadowOf(manager).getNotification(VPNService.NOTIFICATION_ID);
        assertEquals(text(R.string.vpn_notification_title), title(persistent));
        // The persistent notification is ongoing, so the user cannot swipe it away.
        assertTrue((persistent.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // With the stored flag false, showing it again posts nothing, and any earlier notification
        // under this id is gone as well.
        PrefsStore.getPrefs().edit().putBoolean(StringDecryptor.decrypt(-7819153199643817129L), false).commit();
        VpnNotifications.showConnectionNotification(context, MainActivity.class);
        assertNull(shadowOf(manager).getNotification(VPNService.NOTIFICATION_ID));
    }
}
