/*
 * Starts the launcher activity under Robolectric with AppRule's test server running, then prints
 * the server's address and the text of the first screen; it asserts nothing.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.testing.AppRule;

import com.dzboot.ovpn.activities.IntroActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start (README): the launcher activity with the API server stand-in running. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void start() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Runs work the activity posted to the main looper, so the printed screen shows its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("API server stand-in: " + app.server.baseUrl());
        System.out.println("First screen (" + activity.getClass().getSimpleName() + "):");
        System.out.println(AppRule.screenText(activity.getWindow().getDecorView()));
    }
}
