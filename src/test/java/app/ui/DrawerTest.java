/*
 * Each test gets a fresh MainActivity, with the API server run by AppRule. choose opens the drawer
 * without animation and fires a menu item by its id. It then runs 40 frames of 16 ms, calling
 * computeScroll on each one so the drawer's settle animation can finish, and checks that a handled
 * item left the drawer closed. shown returns whatever fragment is in the fragment container, so
 * tests compare it before and after an action.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.strings.StringDecryptor;
import app.testing.AppRule;

import com.dzboot.ovpn.R;
import com.dzboot.ovpn.activities.MainActivity;

import app.ui.MainFragment;
import app.ui.AllowedAppsFragment;
import app.ui.NotificationsFragment;
import app.ui.SubscriptionFragment;
import app.ui.ServersFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main activity's drawer: each item opens its screen or runs its action, and the drawer closes. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @Rule
    public final AppRule app = new AppRule();

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private boolean choose(int itemId) {
        DrawerLayout drawer = activity.binding().drawer;
        drawer.openDrawer(GravityCompat.START, false);
        boolean handled = activity.binding().navigationView.getMenu().performIdentifierAction(itemId, 0);
        // Forty 16 ms frames move the clock about 640 ms.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // Only a handled item must close the drawer. An unhandled one may leave it open, as the
        // last test expects.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START) && handled);
        return handled;
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void eachItemOpensItsScreen() {
        // Each pair is a menu item id and the fragment class that item must show.
        Object[][] screens = {{0x7f0901b5, AllowedAppsFragment.class}, {0x7f0901b6, MainFragment.class},
                {0x7f0901b7, NotificationsFragment.class}, {0x7f0901b9, SubscriptionFragment.class},
                {0x7f0901bb, ServersFragment.class}, {0x7f0901bc, SettingsFragment.class}};
        for (Object[] screen : screens) {
            assertTrue(choose((Integer) screen[0]));
            assertEquals(screen[1], shown().getClass());
        }
        // The page items pass a hidden key and value; the document screen reads "type", which the
        // hidden key never meets.
        long[] pages = {0x7f0901b8, -7819141272519636137L, 0x7f0901be, -7819141306879374505L};
        for (int i = 0; i < pages.length; i += 2) {
            assertTrue(choose((int) pages[i]));
            Bundle arguments = shown().requireArguments();
            assertTrue(shown() instanceof WebDocumentFragment);
            assertEquals(StringDecryptor.decrypt(pages[i + 1]), arguments.getString(StringDecryptor.decrypt(-7819141332649178281L)));
            assertNull(arguments.getString("type"));
        }
    }

    /** Taps the row showing the title, as a user does. */
    private void tap(android.view.View bar, String title) {
        java.util.ArrayList<android.view.View> rows = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches by shown text, and the first match is the one clicked.
        bar.findViewsWithText(rows, title, android.view.View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerAndBottomBarRowsOpenTheirScreens() {
        activity.binding().drawer.openDrawer(GravityCompat.START, false);
        String drawerRows = AppRule.screenText(activity.binding().navigationView);
        // Premium is not active here, so the drawer offers "Go premium" and does not show "Premium
        // active".
        assertTrue(drawerRows, drawerRows.contains("[Servers]\n") && drawerRows.contains("[Go premium]\n") && !drawerRows.contains("[Premium active]"));
        tap(activity.binding().navigationView, "Servers");
        assertEquals(ServersFragment.class, shown().getClass());
        // The bottom bar shows a single row at this point.
        assertEquals("[Premium]\n", AppRule.screenText(activity.binding().bottomNavigation));
        tap(activity.binding().bottomNavigation, "Premium");
        assertEquals(SubscriptionFragment.class, shown().getClass());
    }

    @Test
    public void rateAndShareRunTheirActions() {
        Object home = shown();
        assertTrue(choose(0x7f0901ba));
        // getNextStartedActivity returns the started intents in order, so each check reads the
        // intent from the action just chosen.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(choose(0x7f0901bd));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
        // Neither action replaced the screen that was showing.
        assertSame(home, shown());
        // With this check on, Robolectric fails an intent that no activity can handle. The share
        // action then falls back to the toast read below.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(choose(0x7f0901bd));
        assertEquals(activity.getString(2131886454), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutListenerNoItemIsHandled() {
        // With no listener, no item is handled: the screen stays and the drawer stays open.
        activity.binding().navigationView.setNavigationItemSelectedListener(null);
        Object home = shown();
        assertFalse(choose(0x7f0901b5));
        assertSame(home, shown());
        assertTrue(activity.binding().drawer.isDrawerOpen(GravityCompat.START));
    }
}
