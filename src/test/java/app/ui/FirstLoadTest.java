/*
 * Tests the first-load screen inside IntroActivity. It fetches servers from the API server that
 * AppRule runs, stores them in the app database, and enables its button as Continue on success or
 * Retry on failure. open shows a new fragment and waits for its view. The tests treat the button
 * becoming enabled as the sign that loading is over.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.databinding.FirstLoadBinding;
import app.testing.AppRule;

import com.dzboot.ovpn.R;
import com.dzboot.ovpn.activities.IntroActivity;
import com.dzboot.ovpn.activities.MainActivity;
import com.dzboot.ovpn.data.db.AppDB;
import com.dzboot.ovpn.data.models.Server;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstLoadTest {
    @Rule
    public final AppRule app = new AppRule();

    private FirstLoadFragment open() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        FirstLoadFragment fragment = new FirstLoadFragment();
        activity.replaceFragment(fragment);
        AppRule.idleUntil(() -> fragment.getView() != null);
        return fragment;
    }

    @Test
    public void loadStoresServersAndContinueOpensMain() throws Exception {
        FirstLoadFragment fragment = open();
        FirstLoadBinding binding = (FirstLoadBinding) fragment.getBinding();
        AppRule.idleUntil(() -> binding.button.isEnabled());
        assertTrue(fragment.loaded);
        assertEquals(fragment.getString(R.string.continue_text), binding.button.getText().toString());
        assertEquals(View.INVISIBLE, binding.loading.getVisibility());
        // The query runs on its own thread, and get() blocks until it returns the stored servers.
        List<Server> stored = Executors.newSingleThreadExecutor().submit(() -> AppDB.getInstance(fragment.requireContext()).serverDao().getAll()).get();
        // All five servers from the server data are stored, and "Frankfurt 1" comes first.
        assertEquals(5, stored.size());
        assertEquals("Frankfurt 1", stored.get(0).getName());

        binding.button.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failureShowsRetryThatLoadsOnceTheServerIsUp() throws Exception {
        // The server is stopped before the screen opens, so the first load fails.
        app.stopServer();
        FirstLoadFragment fragment = open();
        FirstLoadBinding binding = (FirstLoadBinding) fragment.getBinding();
        AppRule.idleUntil(() -> binding.button.isEnabled());
        assertFalse(fragment.loaded);
        assertEquals(fragment.getString(R.string.loading_failed), binding.tvLog.getText().toString());
        assertEquals(fragment.getString(R.string.retry), binding.button.getText().toString());

        app.startServer();
        binding.button.performClick();
        // Right after the click the button is disabled while the second load runs.
        assertFalse(binding.button.isEnabled());
        AppRule.idleUntil(() -> binding.button.isEnabled());
        assertTrue(fragment.loaded);
        assertEquals(fragment.getString(R.string.continue_text), binding.button.getText().toString());
    }
}
