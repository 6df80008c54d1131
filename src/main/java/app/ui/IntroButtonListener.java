/*
 * Click handler shared by the intro screen's controls; the action code fixed at construction picks
 * what a click does. 0 replaces the screen with FirstLoadFragment, and 1 and 2 open
 * WebDocumentFragment with a "type" argument of "privacy" or "terms". Any other value calls
 * finishAffinity on the host activity. Each branch reads the fragment's hostActivity and does
 * nothing when it is null.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.base.BaseBindingFragment;
import kotlin.jvm.internal.Intrinsics;

import com.dzboot.ovpn.activities.IntroActivity;

public final class IntroButtonListener implements View.OnClickListener {
    /**
     * Values outside 0 to 2 fall to the default branch, so 3 and, for example, 7 both finish the
     * activity.
     */
    public final int action;
    public final IntroFragment fragment;

    public IntroButtonListener(IntroFragment introFragment, int i) {
        this.action = i;
        this.fragment = introFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Read through the base type; each branch casts hostActivity to IntroActivity.
        BaseBindingFragment baseBindingFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = IntroFragment.DEFAULT_ID;
                // Throws if the fragment is null; the label only appears in the error message.
                Intrinsics.checkNotNullParameter(baseBindingFragment, "this$0");
                IntroActivity activity = (IntroActivity) baseBindingFragment.hostActivity;
                if (activity != null) {
                    activity.replaceFragment(new FirstLoadFragment());
                    return;
                }
                return;
            case 1:
                int i3 = IntroFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(baseBindingFragment, "this$0");
                IntroActivity activity2 = (IntroActivity) baseBindingFragment.hostActivity;
                if (activity2 != null) {
                    WebDocumentFragment webDocumentFragment = new WebDocumentFragment<>();
                    // The argument bundle is attached before the fragment is passed to
                    // replaceFragment, so the new fragment has it from the start.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "privacy");
                    webDocumentFragment.setArguments(bundle);
                    activity2.replaceFragment(webDocumentFragment);
                    return;
                }
                return;
            case 2:
                int i4 = IntroFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(baseBindingFragment, "this$0");
                IntroActivity activity3 = (IntroActivity) baseBindingFragment.hostActivity;
                if (activity3 != null) {
                    WebDocumentFragment webDocumentFragment2 = new WebDocumentFragment<>();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("type", "terms");
                    webDocumentFragment2.setArguments(bundle2);
                    activity3.replaceFragment(webDocumentFragment2);
                    return;
                }
                return;
            default:
                int i5 = IntroFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(baseBindingFragment, "this$0");
                IntroActivity activity4 = (IntroActivity) baseBindingFragment.hostActivity;
                if (activity4 != null) {
                    // Finishes this activity and the activities below it in the task that share
                    // its affinity.
                    activity4.finishAffinity();
                    return;
                }
                return;
        }
    }
}
