/*
 * Robolectric tests of InterstitialAdManager. processBilling sets free or premium mode from the
 * billing client and records one payload per run in the client's BillingEventLoggerImpl, while
 * loadInterstitial and InterstitialCallbacks cover the ad's load and events. A Timber tree
 * collects "priority message" strings, and InterstitialAds.requests counts ad loads. Building
 * MainActivity already runs the billing check once, so reset() saves that run's payload, request
 * count and logs in the start* fields, then clears the live ones so each test counts only its own
 * calls.
 */
package app.ui2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.util.Log;
import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.PurchaseClient;
import app.billinglog.BillingEventLoggerImpl;
import app.strings.StringDecryptor;
import app.testing.AppRule;
import app.ui.ServersFragment;
import app.ui.adapters.ItemAdapter;

import com.dzboot.ovpn.R;
import com.dzboot.ovpn.activities.MainActivity;
import com.dzboot.ovpn.data.db.AppDB;
import com.dzboot.ovpn.data.models.Server;
import com.facebook.ads.*;
import com.google.android.gms.internal.play_billing.*;

import core.InterstitialAds;
import kotlin.Unit;
import timber.log.Timber;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.Executors;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Premium and free mode (processBilling with its billing log) and the interstitial's load and events. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    @Rule
    public final AppRule app = new AppRule();
    private final PurchaseClient client = BillingHolder.INSTANCE.getBillingClient();
    private final List<String> logs = new ArrayList<>();
    /**
     * A manager separate from InterstitialAdManager.instance, which the activity uses; the premium
     * and event tests read this object's own fields.
     */
    private final InterstitialAdManager manager = new InterstitialAdManager();
    private MainActivity activity;
    private Object startPayload;
    private int startRequests;
    private List<String> startLogs;

    @Before
    public void reset() {
        BillingHolder.INSTANCE.premium = false;
        client.startConnection();
        // Subscriptions are supported unless a test turns them off, as the billing-result test
        // does.
        client.subscriptionsSupported = true;
        ((BillingEventLoggerImpl) client.logger).logged.clear();
        InterstitialAds.requests = 0;
        // Planted again for each test, and uproot() removes all trees afterwards so they do not
        // pile up and log twice.
        Timber.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logs.add(priority + " " + message);
            }
        });
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start put the app in its mode already; each test then counts from nothing.
        startPayload = logged();
        startRequests = InterstitialAds.requests;
        startLogs = new ArrayList<>(logs);
        ((BillingEventLoggerImpl) client.logger).logged.clear();
        InterstitialAds.requests = 0;
        logs.clear();
    }

    @After
    public void uproot() {
        Timber.uprootAll();
    }

    private Object logged() {
        List<Object> payloads = ((BillingEventLoggerImpl) client.logger).logged;
        // Exactly one payload is required, so both a missing billing run and an extra one fail.
        assertEquals(1, payloads.size());
        return payloads.get(0);
    }

    /** Drawer's premium and upgrade items, and the bottom bar's purchase item. */
    private String menuItems() {
        Menu drawer = activity.binding().navigationView.getMenu();
        // Joins three visibilities in order: drawer premium, drawer upgrade, bottom purchase. For
        // example "falsetruetrue" means the premium item is hidden and the other two are shown.
        return "" + drawer.findItem(R.id.menu_premium).isVisible() + drawer.findItem(R.id.menu_upgrade).isVisible()
                + activity.binding().bottomNavigation.getMenu().findItem(R.id.nav_purchase).isVisible();
    }

    @Test
    public void freeModeLoadsAnInterstitialAndShowsTheUpgradeItems() {
        // The start-up run logged an M0_2 payload whose apiCall is 5 and whose details value is 2.
        M0_2 success = (M0_2) startPayload;
        assertEquals(5, success.apiCall);
        assertEquals(2, success.details.value);
        assertTrue(InterstitialAdManager.instance.nativeAdVisible);
        // Free mode made exactly one interstitial request while the activity started.
        assertEquals(1, startRequests);
        assertEquals("falsetruetrue", menuItems());
        assertFalse(activity.premium);
        assertTrue(startLogs.contains(Log.DEBUG + " " + StringDecryptor.decrypt(-7819140928922252457L)));
    }

    @Test
    public void billingResultsDecideTheFreeMode() {
        client.endConnection();
        // With the client disconnected, the run logs a J0_2 payload with response code -1 and
        // reason 2.
        manager.processBilling(activity);
        J0_2 disconnected = (J0_2) logged();
        assertEquals(-1, disconnected.result.responseCode);
        assertEquals(2, disconnected.result.reason);
        assertEquals(5, disconnected.apiCall);
        assertEquals("falsetruetrue", menuItems());

        // Without subscriptions the result is -2: free mode is set, the menus stay as they were.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Set to 1 so that the expected 2 at the end proves this run made exactly one new request.
        InterstitialAds.requests = 1;
        ((BillingEventLoggerImpl) client.logger).logged.clear();
        client.startConnection();
        client.subscriptionsSupported = false;
        // Premium state and the premium item are set by hand, so the test can show that this run
        // clears the flag but leaves the items alone.
        activity.premium = true;
        activity.binding().navigationView.getMenu().findItem(R.id.menu_premium).setVisible(true);
        manager.processBilling(activity);
        J0_2 unsupported = (J0_2) logged();
        assertEquals(-2, unsupported.result.responseCode);
        assertEquals("Client does not support subscriptions.", unsupported.result.debugMessage);
        assertEquals(9, unsupported.result.reason);
        assertEquals(2, unsupported.details.value);
        assertFalse(activity.premium);
        assertEquals("truetruetrue", menuItems());
        assertEquals(2, InterstitialAds.requests);
    }

    @Test
    public void premiumModeSetsPremiumAndRedrawsTheShownServers() throws Exception {
        // The database writes run on a background thread, and get() blocks until they are done.
        Executors.newSingleThreadExecutor().submit(() -> {
            AppDB.getInstance(activity).serverDao().deleteAll();
            AppDB.getInstance(activity).serverDao().insertAll(List.of(new Server(1, "Frankfurt 1", "de", "", "127.0.0.16", false, 40, 7, 1)));
        }).get();
        activity.binding().navigationView.getMenu().performIdentifierAction(R.id.nav_servers, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ServersFragment servers = (ServersFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waiting until the list is visible means the adapter holds the stored server before the
        // observer is registered.
        AppRule.idleUntil(() -> servers.getBinding().serversList.getVisibility() == View.VISIBLE);
        // A one-element array so the anonymous observer can increment the count.
        int[] redraws = {0};
        ((ItemAdapter) servers.adapterLazy.getValue()).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        BillingHolder.INSTANCE.premium = true;
        manager.processBilling(activity);
        assertTrue(activity.premium);
        assertFalse(manager.nativeAdVisible);
        assertNull(manager.interstitialAd);
        assertEquals(0, InterstitialAds.requests);
        // Exactly one full onChanged call shows that the shown servers were redrawn once.
        assertEquals(1, redraws[0]);
        assertTrue(logged() instanceof M0_2);
    }

    @Test
    public void interstitialEventsAreLoggedAndTheNextOneLoads() {
        manager.loadInterstitial(activity);
        InterstitialAd first = manager.interstitialAd;
        // The listener attached to the loaded ad is read back to drive its events by hand.
        InterstitialCallbacks callbacks = (InterstitialCallbacks) first.loaded.listener;
        assertSame(manager, callbacks.manager);
        assertSame(activity, callbacks.activity);
        assertEquals(1, InterstitialAds.requests);

        callbacks.onAdLoaded(first);
        callbacks.onAdClicked(first);
        callbacks.onLoggingImpression(first);
        callbacks.onInterstitialDisplayed(first);
        assertTrue(manager.isDisplayed);
        // The display event starts the next load at once, so the field already holds a new ad and
        // requests has reached 2.
        assertNotSame(first, manager.interstitialAd);
        assertEquals(2, InterstitialAds.requests);
        callbacks.onInterstitialDismissed(first);
        assertFalse(manager.isDisplayed);
        callbacks.onError(first, new AdError(1001, "No fill"));
        // Each of the six messages is expected in event order: the first three at debug, the last
        // three at info. Only the sixth has the error text "No fill" appended.
        long[] messages = {-7819157666409804969L, -7819157906927973545L, -7819158027187057833L,
                -7819157232618108073L, -7819157361467126953L, -7819157511790982313L};
        for (int i = 0; i < messages.length; i++) {
            assertEquals((i < 3 ? Log.DEBUG : Log.INFO) + " " + StringDecryptor.decrypt(messages[i]) + (i == 5 ? "No fill" : ""), logs.get(i));
        }

        // The error posts DeferredRunnable 3 s later; it loads nothing.
        assertEquals(Duration.ofMillis(3000), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().minusMillis(SystemClock.uptimeMillis()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, InterstitialAds.requests);

        boolean[] closed = {false};
        // With this manager state the close callback runs before showAd returns, so closed is
        // already true on the next line.
        InterstitialAdManager.showAd(activity, () -> {
            closed[0] = true;
            return Unit.INSTANCE;
        });
        assertTrue(closed[0]);
    }
}
