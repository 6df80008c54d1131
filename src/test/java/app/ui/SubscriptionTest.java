/*
 * Robolectric tests of the subscription screen, opened from the drawer, with the purchase client
 * held by the BillingHolder singleton. The client's pending field records the product handed to a
 * purchase, and startConnection or endConnection decides whether the plans load. The singleton
 * lives across tests, so reset() sets it back to free, connected and nothing pending before
 * building a fresh MainActivity. The tests check the plans' periods, which plan each button buys,
 * a click made before the plans load, and what a completed purchase changes in the open app.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.billing.PurchaseClient;
import app.callbacks.FragmentCallback;
import app.databinding.SubscriptionBinding;
import app.testing.AppRule;
import app.ui2.BillingHolder;
import app.ui2.InterstitialAdManager;

import com.dzboot.ovpn.R;
import com.dzboot.ovpn.activities.MainActivity;

import kotlin.UninitializedPropertyAccessException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The subscription screen: its plans, each button's purchase, and a purchase that goes through. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    @Rule
    public final AppRule app = new AppRule();
    /**
     * A singleton shared by every test and by the activity, which is why reset() rewrites its
     * fields before each test.
     */
    private final BillingHolder billing = BillingHolder.INSTANCE;
    private final PurchaseClient client = billing.getBillingClient();
    private MainActivity activity;

    @Before
    public void reset() {
        billing.premium = false;
        // Connection must be up before the activity is built, since the plans are loaded while the
        // screen opens.
        client.startConnection();
        // Cleared so a product left from an earlier test cannot make assertSame pass.
        client.pending = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the screen from the drawer, as a user does. */
    private SubscriptionFragment open() {
        assertTrue(activity.binding().navigationView.getMenu().performIdentifierAction(R.id.nav_purchase, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets the drawer's fragment transaction finish, so the container already
        // holds the subscription screen.
        return (SubscriptionFragment) shown();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void plansArriveAndEachButtonBuysItsPlan() {
        SubscriptionFragment fragment = open();
        // The purchase listener is a FragmentCallback of type 1 aimed at this fragment, so
        // purchase results reach the screen that was opened.
        FragmentCallback listener = (FragmentCallback) billing.purchaseListener;
        assertEquals(1, listener.type);
        assertSame(fragment, listener.target);
        // The ISO-8601 periods P1M, P6M and P1Y show that each field holds the plan its name
        // implies.
        assertEquals("P1M", fragment.monthlySku.getSubscriptionPeriod());
        assertEquals("P6M", fragment.semesterlySku.getSubscriptionPeriod());
        assertEquals("P1Y", fragment.yearlySku.getSubscriptionPeriod());
        SubscriptionBinding views = (SubscriptionBinding) fragment.getBinding();
        // Each click overwrites pending, so assertSame after each click shows which exact product
        // object that button passed.
        views.monthlyButton.performClick();
        assertSame(fragment.monthlySku, client.pending);
        views.semesterlyButton.performClick();
        assertSame(fragment.semesterlySku, client.pending);
        views.yearlyButton.performClick();
        assertSame(fragment.yearlySku, client.pending);
    }

    @Test
    public void clickBeforeThePlansArriveThrows() {
        // With the connection ended, the plans never arrive and the fields stay unset.
        client.endConnection();
        SubscriptionFragment fragment = open();
        assertNull(fragment.monthlySku);
        SubscriptionBinding views = (SubscriptionBinding) fragment.getBinding();
        // Reading the field from Java gives null, but the click handler's Kotlin access of the
        // lateinit property throws, and the message names it.
        UninitializedPropertyAccessException e = assertThrows(UninitializedPropertyAccessException.class, views.monthlyButton::performClick);
        assertTrue(e.getMessage().contains("monthlySku"));
        assertThrows(UninitializedPropertyAccessException.class, views.yearlyButton::performClick);
        // Neither click got as far as the client.
        assertNull(client.pending);
    }

    @Test
    public void purchaseIsGrantedOnlyWhenItGoesThroughAndTurnsTheOpenAppPremium() {
        SubscriptionBinding views = (SubscriptionBinding) open().getBinding();
        // The click only starts the purchase, so nothing below may change until the client
        // completes it.
        views.yearlyButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(billing.premium);
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(shown() instanceof SubscriptionFragment);
        assertFalse(activity.premium);
        // The free app still has its interstitial loaded at this point.
        assertNotNull(InterstitialAdManager.instance.interstitialAd);

        // Delivers the result of the pending purchase; the idle then runs the main-thread
        // callbacks it posts.
        client.completePurchase();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(billing.premium);
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.purchase_success)));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.subscription_thanks)));
        // A completed purchase leaves the subscription screen for the main screen.
        assertTrue(shown() instanceof MainFragment);
        assertTrue(activity.premium);
        assertNull(InterstitialAdManager.instance.interstitialAd);
        // An empty text means the bottom bar no longer shows any visible item.
        assertEquals("", AppRule.screenText(activity.binding().bottomNavigation));
        // Opening without animation lays out the navigation view at once, so its rows can be read
        // in the next line.
        activity.binding().drawer.openDrawer(androidx.core.view.GravityCompat.START, false);
        String drawerRows = AppRule.screenText(activity.binding().navigationView);
        assertTrue(drawerRows, drawerRows.contains("[Premium active]") && !drawerRows.contains("[Go premium]"));
    }
}
