/*
 * Tests the intro screen in IntroActivity. Accept leads to the first-load screen, the privacy and
 * terms links open a WebDocumentFragment that loads a bundled asset page, and decline finishes the
 * activity. shown idles the main looper before reading the fragment container, so transactions
 * started by a click have taken effect.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.databinding.IntroBinding;
import app.testing.AppRule;

import com.dzboot.ovpn.R;
import com.dzboot.ovpn.activities.IntroActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    @Rule
    public final AppRule app = new AppRule();

    private IntroActivity start() {
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        return controller.get();
    }

    private static Fragment shown(IntroActivity activity) {
        // Clicks commit fragment changes through the main looper, so idling first makes the new
        // fragment visible to the lookup.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void acceptOpensFirstLoad() {
        IntroActivity activity = start();
        IntroFragment intro = (IntroFragment) shown(activity);
        assertTrue(AppRule.screenText(intro.requireView()).contains("[Accept]"));
        ((IntroBinding) intro.getBinding()).acceptButton.performClick();
        assertTrue(shown(activity) instanceof FirstLoadFragment);
    }

    @Test
    public void privacyAndTermsOpenTheirDocuments() {
        IntroActivity activity = start();
        ((IntroBinding) ((IntroFragment) shown(activity)).getBinding()).privacyClick.performClick();
        WebDocumentFragment<?> privacy = (WebDocumentFragment<?>) shown(activity);
        // The privacy link passes "privacy" as the type argument, and the view loads the matching
        // asset file.
        assertEquals("privacy", privacy.requireArguments().getString("type"));
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) privacy.requireView()).getLastLoadedUrl());

        // Popping the back stack brings the intro back, so its terms link can be clicked.
        activity.getSupportFragmentManager().popBackStackImmediate();
        ((IntroBinding) ((IntroFragment) shown(activity)).getBinding()).termsClick.performClick();
        WebDocumentFragment<?> terms = (WebDocumentFragment<?>) shown(activity);
        assertEquals("file:///android_asset/terms.html", shadowOf((WebView) terms.requireView()).getLastLoadedUrl());
    }

    @Test
    public void declineFinishesTheTask() {
        IntroActivity activity = start();
        ((IntroBinding) ((IntroFragment) shown(activity)).getBinding()).declineButton.performClick();
        // Declining finishes the activity instead of moving to another screen.
        assertTrue(activity.isFinishing());
    }
}
