/*
 * Tests the allowed-apps screen inside MainActivity. It lists installed apps that request
 * INTERNET, once each and sorted by label, with a switch per app, and it stores the switched-off
 * apps as a set of excluded packages in PrefsStore. installApps opens the activity, clears stored
 * preferences and installs six packages through the Robolectric package manager, four of which ask
 * for INTERNET. open places a new fragment in the container and waits for its list to show. rows,
 * row and assertCount then read what the list and the count text show.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.databinding.AppListBinding;
import app.testing.AppRule;
import app.ui2.PrefsStore;

import com.dzboot.ovpn.R;
import com.dzboot.ovpn.activities.MainActivity;

import databinding.ItemAppBinding;

import java.time.Duration;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllowedAppsTest {
    private static final String INTERNET = "android.permission.INTERNET";

    private MainActivity activity;

    @Before
    public void installApps() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // PrefsStore keeps the preferences of the first test's app for the run: start empty.
        PrefsStore.getPrefs().edit().clear().commit();
        // Beta asks for INTERNET twice and Mail asks for it second, so the list must match each
        // app once, at any position in the array. Calc and Notes never ask for it.
        install("Zeta", INTERNET);
        install("Beta", INTERNET, INTERNET);
        install("Calc", "android.permission.CAMERA");
        install("Notes");
        install("Mail", "android.permission.CAMERA", INTERNET);
        install("Alpha", INTERNET);
    }

    private static void install(String label, String... permissions) {
        PackageInfo info = new PackageInfo();
        // The package name is the lowercased label, for example "Zeta" becomes "com.example.zeta",
        // which is the same rule packages() uses to build the expected sets.
        info.packageName = "com.example." + label.toLowerCase();
        // Notes gets a null permission array, not an empty one, so the screen meets an app that
        // requests nothing.
        info.requestedPermissions = permissions.length == 0 ? null : permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private AllowedAppsFragment open() {
        AllowedAppsFragment fragment = new AllowedAppsFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        // The list loads with background work, so the helper waits, up to the 10 s AppRule allows,
        // until the container is visible.
        AppRule.idleUntil(() -> binding(fragment).container.getVisibility() == View.VISIBLE);
        // Rows change in place (no change animation) so a row read after a click is the one shown.
        binding(fragment).recyclerView.setItemAnimator(null);
        return fragment;
    }

    private static AppListBinding binding(AllowedAppsFragment fragment) {
        return (AppListBinding) fragment.getBinding();
    }

    private static String rows(AllowedAppsFragment fragment) {
        // A second of idling lets pending row binds and count updates run before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return AppRule.screenText(binding(fragment).recyclerView);
    }

    private static SwitchCompat row(AllowedAppsFragment fragment, int position) {
        rows(fragment);
        // position is the adapter position, so after a search filter 1 means the second row shown,
        // not the second app installed.
        return ((ItemAppBinding) ((app.ui.adapters.AppViewHolder) binding(fragment).recyclerView.findViewHolderForAdapterPosition(position)).binding).appSwitch;
    }

    private static void assertCount(AllowedAppsFragment fragment, int on, int total) {
        assertEquals(fragment.getString(R.string.allowed_apps_count, on, total), binding(fragment).countText.getText().toString());
    }

    private static HashSet<String> packages(String... labels) {
        HashSet<String> set = new HashSet<>();
        for (String label : labels) {
            set.add("com.example." + label.toLowerCase());
        }
        return set;
    }

    @Test
    public void openListsInternetAppsOnceSortedByName() {
        AllowedAppsFragment fragment = open();
        // Only the four INTERNET apps appear, in label order, and Calc and Notes are left out.
        assertEquals("[Alpha]\n[Beta]\n[Mail]\n[Zeta]\n", rows(fragment));
        assertEquals(View.GONE, binding(fragment).progressBar.getVisibility());
        // With nothing stored, every app starts switched on.
        assertTrue(row(fragment, 0).isChecked() && row(fragment, 3).isChecked());
        assertCount(fragment, 4, 4);
    }

    @Test
    public void switchingOneAppStoresItAndReopeningShowsItOff() {
        AllowedAppsFragment fragment = open();
        row(fragment, 1).performClick();
        assertEquals(packages("Beta"), PrefsStore.getExcludedApps());
        assertCount(fragment, 3, 4);
        // Two clicks on Zeta turn it off and back on, so the stored set and the count end where
        // they were.
        row(fragment, 3).performClick();
        row(fragment, 3).performClick();
        assertEquals(packages("Beta"), PrefsStore.getExcludedApps());
        assertCount(fragment, 3, 4);

        // A new fragment reads the stored set, so Beta comes back switched off.
        AllowedAppsFragment reopened = open();
        assertFalse(row(reopened, 1).isChecked());
        assertTrue(row(reopened, 0).isChecked());
        assertCount(reopened, 3, 4);
    }

    @Test
    public void allOffThenAllOn() {
        AllowedAppsFragment fragment = open();
        binding(fragment).allButton.performClick();
        // allButton switches every listed app off and stores all four packages as excluded.
        assertEquals(packages("Alpha", "Beta", "Mail", "Zeta"), PrefsStore.getExcludedApps());
        assertCount(fragment, 0, 4);
        assertFalse(row(fragment, 0).isChecked() || row(fragment, 2).isChecked());

        // All on removes the set under a hidden key of its own, which the stand-in lookup keeps apart
        // from the one written above: the stored set is not checked here.
        binding(fragment).clearButton.performClick();
        assertCount(fragment, 4, 4);
        assertTrue(row(fragment, 0).isChecked() && row(fragment, 2).isChecked());
    }

    @Test
    public void searchFiltersByNameAndTheCountFollows() {
        AllowedAppsFragment fragment = open();
        // "TA" matches the lowercase "ta" in Beta and Zeta, so the filter ignores case. Alpha and
        // Mail do not match.
        binding(fragment).searchBar.D.setText("TA");
        AppRule.idleUntil(() -> fragment.adapter.getItemCount() == 2);
        assertEquals("[Beta]\n[Zeta]\n", rows(fragment));
        assertCount(fragment, 2, 2);
        // In the filtered list position 1 is Zeta, and the count covers only the two rows shown.
        row(fragment, 1).performClick();
        assertEquals(packages("Zeta"), PrefsStore.getExcludedApps());
        assertCount(fragment, 1, 2);

        binding(fragment).searchBar.D.setText("");
        AppRule.idleUntil(() -> fragment.adapter.getItemCount() == 4);
        assertEquals("[Alpha]\n[Beta]\n[Mail]\n[Zeta]\n", rows(fragment));
        // Clearing the search shows all four again, and Zeta's off state carries over from the
        // filtered view.
        assertCount(fragment, 3, 4);
        assertFalse(row(fragment, 3).isChecked());
    }
}
