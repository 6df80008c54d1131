package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StatsBinding;
import app.strings.StringDecryptor;
import app.testing.AppRule;
import app.ui.adapters.ItemAdapter;
import app.ui2.BillingHolder;
import app.vpn.ConnectionState;

import base.BindingViewHolder;

import com.dzboot.ovpn.R;
import com.dzboot.ovpn.activities.MainActivity;
import com.dzboot.ovpn.data.db.AppDB;
import com.dzboot.ovpn.data.models.Server;

import databinding.ItemProgressBinding;
import databinding.ServersBinding;
import storage.ServerCache;
import timber.log.Timber;
import vpnstatus.ConnectionManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The servers screen: open, refresh, choose, the row's menu and back. */
@RunWith(RobolectricTestRunner.class)
public class ServersTest {
    @Rule
    public final AppRule app = new AppRule();
    private MainActivity activity;
    private ServersFragment fragment;

    private static <T> T onIo(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /** Stores the servers and opens the screen from the drawer, as a user does. */
    private void open(Server... stored) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        onIo(() -> {
            AppDB.getInstance(activity).serverDao().deleteAll();
            AppDB.getInstance(activity).serverDao().insertAll(Arrays.asList(stored));
            return null;
        });
        activity.binding().navigationView.getMenu().performIdentifierAction(R.id.nav_servers, 0);
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (ServersFragment) shown();
        AppRule.idleUntil(() -> views().serversList.getVisibility() == View.VISIBLE);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private ServersBinding views() {
        return (ServersBinding) fragment.getBinding();
    }

    private ItemAdapter adapter() {
        return (ItemAdapter) fragment.adapterLazy.getValue();
    }

    private ItemProgressBinding row(int position) {
        RecyclerView list = views().serversList;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        return (ItemProgressBinding) ((BindingViewHolder) list.findViewHolderForAdapterPosition(position)).binding;
    }

    private static Server server(int id, String name, String country, String city, String ip, boolean free, int ping) {
        return new Server(id, name, country, city, ip, free, ping, 7, id);
    }

    @Before
    public void reset() {
        Timber.plant(new Timber.DebugTree());
        BillingHolder.INSTANCE.premium = false;
        ConnectionManager.state = ConnectionState.LEVEL_CONNECTED;
    }

    @After
    public void uproot() {
        Timber.uprootAll();
        ConnectionManager.state = ConnectionState.LEVEL_DISCONNECTED;
    }

    @Test
    public void openShowsAutoThenStoredServersInOrder() throws Exception {
        open(server(2, "Tokyo 1", "jp", "", "a.invalid", false, 180), server(1, "Frankfurt 1", "de", "Frankfurt", "b.invalid", true, 40));
        List<?> items = adapter().items;
        assertEquals(3, items.size());
        assertTrue(((Server) items.get(0)).isAuto());
        ItemProgressBinding auto = row(0);
        assertEquals("Auto", auto.name.getText().toString());
        assertEquals(View.GONE, auto.ping.getVisibility());
        assertEquals(View.GONE, auto.pingProgress.getVisibility());
        ItemProgressBinding de = row(1);
        assertEquals("Frankfurt 1", de.name.getText().toString());
        assertEquals("Frankfurt", de.city.getText().toString());
        assertEquals(activity.getString(R.string.ping_format, 40), de.ping.getText().toString());
        assertEquals(View.GONE, de.proBadge.getVisibility());
        assertNotNull(de.flag.getDrawable());
        ItemProgressBinding jp = row(2);
        assertEquals("Tokyo 1", jp.name.getText().toString());
        assertEquals(View.GONE, jp.city.getVisibility());
        // A premium server carries the badge until the user is premium.
        assertEquals(View.VISIBLE, jp.proBadge.getVisibility());
        BillingHolder.INSTANCE.premium = true;
        adapter().notifyDataSetChanged();
        assertEquals(View.GONE, row(2).proBadge.getVisibility());
    }

    @Test
    public void refreshStoresShowsAndCachesTheApiList() throws Exception {
        open(server(9, "Old 1", "fr", "Paris", "c.invalid", true, 20));
        views().refresh.performClick();
        assertEquals(View.VISIBLE, views().loadingServers.getVisibility());
        assertEquals(View.GONE, views().serversList.getVisibility());
        assertEquals(View.INVISIBLE, views().refresh.getVisibility());
        AppRule.idleUntil(() -> views().serversList.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, views().refresh.getVisibility());
        assertEquals(View.GONE, views().loadingServers.getVisibility());
        assertEquals(6, adapter().items.size());
        assertEquals("Frankfurt 1", row(1).name.getText().toString());
        assertEquals("London 1", ((Server) adapter().items.get(5)).getName());
        assertEquals(5, onIo(() -> AppDB.getInstance(activity).serverDao().getAll()).size());
        AppRule.idleUntil(() -> new File(activity.getCacheDir(), ServerCache.FILE).exists());
        assertTrue(new String(Files.readAllBytes(new File(activity.getCacheDir(), ServerCache.FILE).toPath())).contains("\"Tokyo 1\""));
    }

    @Test
    public void failedRefreshIsLoggedAndLeavesTheOldList() throws Exception {
        open(server(9, "Old 1", "fr", "Paris", "c.invalid", true, 20));
        app.stopServer();
        views().refresh.performClick();
        AppRule.idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.type == android.util.Log.ERROR && log.msg.startsWith("updateServers error")));
        assertEquals(2, adapter().items.size());
        assertEquals("Old 1", ((Server) adapter().items.get(1)).getName());
        assertEquals(1, onIo(() -> AppDB.getInstance(activity).serverDao().getAll()).size());
    }

    @Test
    public void withTheVpnOffEachPingIsMeasuredAndItsRowRefreshed() throws Exception {
        ConnectionManager.state = ConnectionState.LEVEL_DISCONNECTED;
        open(server(4, "Here 1", "ca", "", "127.0.0.1", true, 0), server(5, "Nowhere 1", "it", "", "d.invalid", true, 0));
        // Measuring: the spinner stands in for the ping; a reachable server's row then shows it.
        AppRule.idleUntil(() -> row(1).ping.getVisibility() == View.VISIBLE);
        int ping = ((Server) adapter().items.get(1)).getPing();
        assertTrue(ping > 0);
        assertEquals(activity.getString(R.string.ping_format, ping), row(1).ping.getText().toString());
        assertEquals(View.GONE, row(1).pingProgress.getVisibility());
        assertEquals(View.VISIBLE, row(2).pingProgress.getVisibility());
    }

    @Test
    public void chosenRowGoesBackToTheMainScreenWhichShowsIt() throws Exception {
        open(server(1, "Frankfurt 1", "de", "Frankfurt", "b.invalid", true, 40));
        row(1).root.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainFragment main = (MainFragment) shown();
        Server chosen = (Server) main.requireArguments().getSerializable(StringDecryptor.decrypt(-7819095432333685929L));
        assertEquals(1, chosen.getId());
        AppRule.idleUntil(() -> main.selectedServer.getId() == 1);
        assertEquals("Frankfurt", ((StatsBinding) main.getBinding()).cityText.getText().toString());
        assertEquals(chosen.getLocationName(activity), ((StatsBinding) main.getBinding()).locationText.getText().toString());
    }

    @Test
    public void menuButtonAndLongClickRecordTheRowAndOpenItsMenu() throws Exception {
        open(server(1, "Frankfurt 1", "de", "Frankfurt", "b.invalid", true, 40), server(2, "Tokyo 1", "jp", "", "a.invalid", false, 180));
        row(2).menuButton.performClick();
        assertEquals(2, adapter().contextMenuPosition);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.dismiss();
        row(1).root.performLongClick();
        assertEquals(1, adapter().contextMenuPosition);
        assertTrue(ShadowDialog.getLatestDialog() != menu && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backReturnsToTheMainScreen() throws Exception {
        open();
        views().back.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof MainFragment);
    }
}
