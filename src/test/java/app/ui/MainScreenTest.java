/*
 * Drives the VPN app's main screen under Robolectric. reset() gives every test two stored servers,
 * a saved login, a disconnected static connection state, and one VPNService instance that a bind
 * to that service receives. open() builds MainActivity once per test and either returns the
 * fragment already shown or replaces it with a new MainFragment carrying arguments, then waits for
 * its view, its bound service and its view coroutines. Starts of the service are only recorded, so
 * tests pull the intent with startedVpn() and hand it to service.onStartCommand themselves, as
 * connected() does before waiting for the connected status. Tests then push states through
 * ConnectionManager and idle the main looper so the screen reacts.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.graphics.drawable.*;
import android.net.*;
import android.os.*;
import android.provider.*;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import app.databinding.StatsBinding;
import app.strings.StringDecryptor;
import app.testing.AppRule;
import app.ui2.*;
import app.vpn.*;

import com.dzboot.ovpn.R;
import com.dzboot.ovpn.activities.MainActivity;
import com.dzboot.ovpn.data.db.*;
import com.dzboot.ovpn.data.models.*;
import com.dzboot.ovpn.services.VPNService;

import core.InterstitialAds;
import kotlin.jvm.internal.Ref;
import vpnstatus.ConnectionManager;

import java.util.*;
import java.util.concurrent.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import androidx.lifecycle.LifecycleOwnerKt;

/** The main screen: open, connect, status, disconnect, stats and credentials. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final Server DE = new Server(1, "Frankfurt 1", "de", "Frankfurt", "127.0.0.11", true, 40, 12, 1);
    /**
     * US has a false flag, so picking it without premium only shows the premium_server toast. Its
     * blank city hides the city line, and 3 is the id that the saved-server and server-list tests
     * expect.
     */
    private static final Server US = new Server(3, "New York 1", "us", "", "127.0.0.13", false, 95, 5, 3);
    @Rule
    public final AppRule app = new AppRule();
    private android.app.Application context;
    /**
     * Built lazily by open() and torn down by close(), so a test has one activity unless it calls
     * close() part way through.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Created directly so that tests inspect and drive the same instance the fragment talks to.
     */
    private VPNService service;

    @Before
    public void reset() throws Exception {
        context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // A null prepare result means VpnService needs no user consent, so connects go straight to
        // the service. The consent test sets an intent instead.
        ShadowVpnService.setPrepareResult(null);
        // The ad request counter is static, so zeroing it lets tests assert exact counts.
        InterstitialAds.requests = 0;
        PrefsStore.getPrefs().edit().clear().commit();
        // Clearing drops preferences left by earlier tests. The saved login keeps connects past
        // the login dialog; loginDialog() reaches that dialog by clearing again.
        PrefsStore.saveStrings("ann", "secret");
        BillingHolder.INSTANCE.premium = false;
        // Connection state is static and outlives each test, so it is forced back to disconnected.
        ConnectionManager.setState("", "", 0, ConnectionState.LEVEL_DISCONNECTED);
        // The database work runs on a worker thread, and get() blocks until both servers are
        // stored, rethrowing any failure. The screen's load therefore sees them.
        Executors.newSingleThreadExecutor().submit(() -> {
            AppDB.getInstance(context).serverDao().deleteAll();
            AppDB.getInstance(context).serverDao().insertAll(Arrays.asList(DE, US));
        }).get();
        service = Robolectric.buildService(VPNService.class).create().get();
        // Any bindService for a VPNService intent now gets a VpnBinder around the test's instance
        // instead of a real service.
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(new Intent(context, VPNService.class),
                new ComponentName(context, VPNService.class), new VpnBinder(service));
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /**
     * With null arguments, returns the main fragment already in fragment_container. Otherwise a
     * new MainFragment with those arguments replaces it through openFragment.
     */
    private MainFragment open(Bundle arguments) {
        if (controller == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
        }
        MainFragment fragment = (MainFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (arguments != null) {
            fragment = new MainFragment();
            fragment.setArguments(arguments);
            controller.get().openFragment(fragment, true);
        }
        // Copied into a final local so the wait's lambda can read it. The wait needs vpnService
        // set as well as the view, and no children left in the view lifecycle's coroutine job.
        MainFragment shown = fragment;
        // Until the view's coroutines (the server load) are done.
        AppRule.idleUntil(() -> shown.getView() != null && shown.vpnService != null
                && !kotlinx.coroutines.JobKt.getJob(LifecycleOwnerKt.getLifecycleScope(shown.getViewLifecycleOwner()).getCoroutineContext()).getChildren().iterator().hasNext());
        return shown;
    }

    /**
     * Presses the positive button, then runs what that click posted to the main looper, so the
     * next assertion sees its effects.
     */
    private static void click(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static StatsBinding views(MainFragment fragment) {
        return (StatsBinding) fragment.getBinding();
    }

    /**
     * The server goes under the same key that ServersTest reads back after a row is chosen. Every
     * call in this file passes false for the boolean.
     */
    private static Bundle serverArgument(Server server, boolean askDisconnect) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(StringDecryptor.decrypt(-7819095432333685929L), server);
        arguments.putBoolean(StringDecryptor.decrypt(-7819095505348129961L), askDisconnect);
        return arguments;
    }

    /**
     * Sets a boolean preference under that key to true. Until it is set, a connect click throws,
     * as the connect test shows.
     */
    private static void allowFreeUse() {
        PrefsStore.getPrefs().edit().putBoolean(StringDecryptor.decrypt(-7819154127356753065L), true).commit();
    }

    // The next start of the VPN service (bindings are recorded as starts too).
    private Intent startedVpn() {
        // Consumes recorded starts in order and skips those without an action. It returns null
        // once the queue is empty, which is how tests prove that no start happened.
        for (Intent intent = shadowOf(context).getNextStartedService(); intent != null; intent = shadowOf(context).getNextStartedService()) {
            if (intent.getAction() != null) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Connects to DE from a freshly opened screen and returns once the state is connected and the
     * status shows the Germany text.
     */
    private MainFragment connected() {
        allowFreeUse();
        MainFragment fragment = open(serverArgument(DE, false));
        views(fragment).serverLayout.performClick();
        // Robolectric only records the start, so its intent is delivered to the service by hand,
        // with flags 0 and start id 1.
        service.onStartCommand(startedVpn(), 0, 1);
        // The country code de is shown as Germany, as the open test's location text confirms.
        AppRule.idleUntil(() -> ConnectionManager.state == ConnectionState.LEVEL_CONNECTED
                && fragment.getString(R.string.connected_to, "Germany").equals(views(fragment).statusText.getText().toString()));
        return fragment;
    }

    @Test
    public void openPicksSavedServerElseAutoAndAppliesArguments() {
        // With no saved server, the screen falls back to the auto choice.
        assertTrue(open(null).selectedServer.isAuto());
        // Closed so that the next open builds a new activity, which reads the preference set
        // below.
        close();

        // Saves 3 under this key, and the rebuilt screen then selects the server with id 3, which
        // is US.
        PrefsStore.getPrefs().edit().putInt(StringDecryptor.decrypt(-7819153843888911529L), 3).commit();
        assertEquals(3, open(null).selectedServer.getId());

        // Same activity: the argument replaces the fragment, and its server drives the location,
        // city and flag.
        MainFragment withServer = open(serverArgument(DE, false));
        assertEquals("Germany", views(withServer).locationText.getText().toString());
        assertEquals(View.VISIBLE, views(withServer).cityText.getVisibility());
        assertEquals("Frankfurt", views(withServer).cityText.getText().toString());
        assertEquals(View.VISIBLE, views(withServer).nativeAdView.getVisibility());
        assertTrue(views(withServer).flagImage.getDrawable() instanceof BitmapDrawable);

        // US's empty city hides the city line rather than showing blank text. None of these opens
        // showed a dialog.
        MainFragment blankCity = open(serverArgument(US, false));
        assertEquals(View.GONE, views(blankCity).cityText.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void connectChecksPremiumNetworkThenStartsTheService() {
        MainFragment fragment = open(serverArgument(DE, false));
        // Without allowFreeUse, the click throws.
        assertThrows(RuntimeException.class, () -> views(fragment).serverLayout.performClick());

        allowFreeUse();
        // The field is set directly, which bypasses the server list.
        fragment.selectedServer = US;
        // Choosing a premium server without premium stops at the toast.
        views(fragment).serverLayout.performClick();
        assertEquals(fragment.getString(R.string.premium_server), ShadowToast.getTextOfLatestToast());

        fragment.selectedServer = DE;
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the offline check.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, connect shows no_network and starts nothing.
        shadowOf(network).setActiveNetworkInfo(null);
        views(fragment).serverLayout.performClick();
        assertEquals(fragment.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertNull(startedVpn());

        shadowOf(network).setActiveNetworkInfo(online);
        // The action button is a second way to connect: it shows connecting and runs the animator.
        views(fragment).actionButton.performClick();
        assertEquals(fragment.getString(R.string.connecting), views(fragment).statusText.getText().toString());
        assertTrue(fragment.animator.isRunning());
        // One for the free mode the start set, one for the server argument.
        assertEquals(2, InterstitialAds.requests);
        Intent start = startedVpn();
        assertEquals(StringDecryptor.decrypt(-7819094023584412841L), start.getAction());
        // The extra holds 1, which is both DE's id and its last field. The -1 default would mean
        // the extra is absent.
        assertEquals(1, start.getIntExtra(StringDecryptor.decrypt(-7819094066534085801L), -1));
    }

    @Test
    public void consentWaitAsksNoLoginAndRefusalShowsDisconnectedAndOffersVpnSettings() {
        allowFreeUse();
        MainFragment fragment = open(serverArgument(DE, false));
        // A non-null prepare result means consent is needed, and the activity launches this intent
        // for a result.
        Intent consent = new Intent("consent");
        ShadowVpnService.setPrepareResult(consent);
        // Counted from here, because the open already made requests.
        int adsBefore = InterstitialAds.requests;
        // This key's boolean is false before connecting, and no login dialog appears while consent
        // is pending.
        PrefsStore.getPrefs().edit().putBoolean(StringDecryptor.decrypt(-7819152040002647209L), false).commit();
        views(fragment).serverLayout.performClick();
        assertEquals(adsBefore + 1, InterstitialAds.requests);
        assertEquals(ConnectionState.LEVEL_WAITING_FOR_USER_INPUT, ConnectionManager.state);
        assertNull(ShadowDialog.getLatestDialog());

        // Result code 0 is Activity.RESULT_CANCELED, meaning the user refused consent.
        shadowOf(controller.get()).receiveResult(consent, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectionState.LEVEL_DISCONNECTED, ConnectionManager.state);
        assertEquals(fragment.getString(R.string.not_connected), views(fragment).statusText.getText().toString());
        // The refusal dialog's positive button opens the system VPN settings.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog);
        assertEquals("android.settings.VPN_SETTINGS", shadowOf(context).getNextStartedActivity().getAction());
        assertNull(startedVpn());
    }

    @Test
    public void statusShowsConnectedViewAuthFailureAndNoNetworkDialog() {
        MainFragment fragment = connected();
        StatsBinding views = views(fragment);
        // The IP and device count come from DE's fields.
        assertEquals("IP: 127.0.0.11", views.stats.ipText.getText().toString());
        assertEquals("Devices: 12", views.stats.devicesText.getText().toString());
        assertEquals(View.VISIBLE, views.stats.proBadge.getVisibility());
        assertEquals(fragment.getString(R.string.disconnect), views.actionButton.getText().toString());
        assertEquals(View.GONE, views.connectedText.getVisibility());

        service.running = false;
        // An auth failure shows a toast and turns the button back to connect.
        ConnectionManager.setState("AUTH", "", 0, ConnectionState.LEVEL_AUTH_FAILED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fragment.getString(R.string.auth_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(fragment.getString(R.string.connect), views.actionButton.getText().toString());

        // Losing the network shows a dialog whose positive button opens the wireless settings.
        ConnectionManager.setState("NONETWORK", "", 0, ConnectionState.LEVEL_NONETWORK);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog);
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(context).getNextStartedActivity().getAction());

        // Calling the disconnect listener directly resets the state to disconnected.
        new DisconnectDialogListener().onClick(dialog, 0);
        assertEquals(ConnectionState.LEVEL_DISCONNECTED, ConnectionManager.state);
    }

    @Test
    public void disconnectStopsTheVpnAndAsksForAReview() {
        MainFragment fragment = connected();
        // While connected, the same layout click disconnects: the service stops at once, and the
        // state follows after idling.
        views(fragment).serverLayout.performClick();
        assertFalse(service.running);
        AppRule.idleUntil(() -> ConnectionManager.state == ConnectionState.LEVEL_DISCONNECTED);
        assertEquals(fragment.getString(R.string.not_connected), views(fragment).statusText.getText().toString());
        // The PlayCore log line saying the store app is missing shows that the request in the
        // test's name was attempted.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("Play Store app is either not installed")));
    }

    @Test
    public void serverChosenWhileConnectedAsksToDisconnect() {
        connected();
        // Opens the servers screen through the drawer, as a user would.
        assertTrue(controller.get().binding().navigationView.getMenu().performIdentifierAction(R.id.nav_servers, 0));
        shadowOf(Looper.getMainLooper()).idle();
        ServersFragment servers = (ServersFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ((app.ui.adapters.ItemAdapter) servers.adapterLazy.getValue()).onItemClick.invoke(US);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing US while connected returns to a main fragment, which is fetched here without
        // being replaced.
        MainFragment asking = open(null);
        // The question to disconnect appears asynchronously, so the test waits for the dialog.
        AppRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(3, asking.selectedServer.getId());
        // Confirming disconnects with autoReconnect off.
        click((AlertDialog) ShadowDialog.getLatestDialog());
        assertFalse(service.autoReconnect);
        AppRule.idleUntil(() -> ConnectionManager.state == ConnectionState.LEVEL_DISCONNECTED);
        assertEquals(asking.getString(R.string.not_connected), views(asking).statusText.getText().toString());
    }

    @Test
    public void statsShowTrafficTogglePanelAndOpenLog() {
        MainFragment fragment = connected();
        StatsBinding views = views(fragment);
        // 2048 bytes shows as 2.0 KB, and 1536 × 1024 = 1,572,864 bytes shows as 1.5 MB, so the
        // units step by 1024.
        ConnectionManager.updateTraffic(2048, 1536 * 1024, 10, 10);
        AppRule.idleUntil(() -> views.stats.bytesInText.getText().length() > 0);
        assertEquals("Received: 2.0 KB", views.stats.bytesInText.getText().toString());
        assertEquals("Sent: 1.5 MB", views.stats.bytesOutText.getText().toString());

        // The toggle shows the stats card and switches its description to hide_stats; a second
        // click reverts both.
        views.toggleButton.performClick();
        assertEquals(View.VISIBLE, views.stats.card.getVisibility());
        assertEquals(fragment.getString(R.string.hide_stats), views.toggleButton.getContentDescription());
        views.toggleButton.performClick();
        assertEquals(View.GONE, views.stats.card.getVisibility());
        assertEquals(fragment.getString(R.string.show_stats), views.toggleButton.getContentDescription());

        // The server card opens the log screen, whose text includes the CONNECTED state.
        views.serverCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LogFragment log = (LogFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(log.logText.getText().toString().contains("CONNECTED"));
    }

    // Connects with no login saved: the tunnel waits for one and the dialog asks for it.
    private AlertDialog loginDialog(MainFragment fragment) {
        // Clearing removes the saved login and also the flag that allowFreeUse sets, hence the
        // call right after.
        PrefsStore.getPrefs().edit().clear().commit();
        allowFreeUse();
        views(fragment).serverLayout.performClick();
        // The start intent is delivered by hand. The tunnel then waits for a login, and the dialog
        // appears.
        service.onStartCommand(startedVpn(), 0, 1);
        AppRule.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void cancelInTheLoginDialogEndsTheAttempt() {
        MainFragment fragment = open(serverArgument(DE, false));
        // Cancel stops the service.
        loginDialog(fragment).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.running);
        // Credentials sent afterwards do not revive the attempt, and the state stays disconnected.
        service.sendCredentials("ann", "secret");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ConnectionState.LEVEL_DISCONNECTED, ConnectionManager.state);
        assertEquals(fragment.getString(R.string.not_connected), views(fragment).statusText.getText().toString());
    }

    @Test
    public void withoutALoginTheDialogAsksRemembersAndSendsIt() {
        AlertDialog dialog = loginDialog(open(serverArgument(DE, false)));
        EditText user = dialog.findViewById(R.id.username);
        EditText password = dialog.findViewById(R.id.password);
        CheckBox remember = dialog.findViewById(R.id.remember);
        user.setText("ann");
        password.setText("secret");
        ((CompoundButton) dialog.findViewById(R.id.show_password)).setChecked(true);
        // 145 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (144), so the
        // password shows in clear.
        assertEquals(145, password.getInputType());
        remember.setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK starts the connection timer with a stop time set and leaves it uncancelled.
        assertTrue(service.getConnectionTimer().stopTime > 0);
        assertFalse(service.getConnectionTimer().cancelled);
        AppRule.idleUntil(() -> ConnectionManager.state == ConnectionState.LEVEL_CONNECTED);
        // With remember checked, the username is stored and the password reaches the engine.
        assertEquals("ann", PrefsStore.getPrefs().getString(StringDecryptor.decrypt(-7819154513903809705L), null));
        assertEquals("secret", service.engine.password);

        // A Kotlin Ref holder carries the service into the listener, which takes it in that form.
        Ref.ObjectRef holder = new Ref.ObjectRef();
        holder.element = service;
        remember.setChecked(false);
        // Called directly, with remember unchecked and a null dialog.
        new SaveCredentialsListener(user, password, remember, holder).onClick(null, 0);
        // The value stored under this second key then equals what StringDecryptor.decode returns
        // for the constant.
        assertEquals(StringDecryptor.decode(-7819098151047984297L), PrefsStore.getPrefs().getString(StringDecryptor.decrypt(-7819154595508188329L), null));

        ((CompoundButton) dialog.findViewById(R.id.show_password)).setChecked(false);
        // 129 is TYPE_CLASS_TEXT (1) plus TYPE_TEXT_VARIATION_PASSWORD (128), so the password is
        // masked again.
        assertEquals(129, password.getInputType());
    }
}
