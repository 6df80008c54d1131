/*
 * Click handler for several MainFragment controls; the action code fixed at construction picks the
 * branch. Codes 0 and 1 both call onConnectClicked. Code 2 shows an interstitial ad and opens
 * LogFragment with the service's connection info. Code 3 shows the stats card, or calls
 * resetButtonIcon when the card is already visible. Any other code only runs the null check.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import app.databinding.StatsBinding;
import app.strings.StringDecryptor;
import kotlin.jvm.internal.Intrinsics;

import com.dzboot.ovpn.activities.MainActivity;
import com.dzboot.ovpn.services.VPNService;

import core.InterstitialAds;

public final class MainButtonListener implements View.OnClickListener {
    public final int action;
    public final MainFragment fragment;

    public MainButtonListener(MainFragment mainFragment, int i) {
        this.action = i;
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MainFragment mainFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = MainFragment.DEFAULT_MODE;
                // Each branch first checks the fragment with a decoded label; a null fragment
                // throws here.
                Intrinsics.checkNotNullParameter(mainFragment, StringDecryptor.decode(-7819097442378380457L));
                mainFragment.onConnectClicked();
                break;
            case 1:
                int i3 = MainFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mainFragment, StringDecryptor.decode(-7819097472443151529L));
                mainFragment.onConnectClicked();
                break;
            case 2:
                int i4 = MainFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mainFragment, StringDecryptor.decode(-7819097502507922601L));
                // With a null hostActivity, the interstitial is skipped and the fragment below is built but
                // not opened.
                MainActivity activity = (MainActivity) mainFragment.hostActivity;
                if (activity != null) {
                    InterstitialAds.loadAndShowInterstitialAd(activity);
                }
                LogFragment logFragment = new LogFragment();
                Bundle bundle = new Bundle();
                String b = StringDecryptor.decode(-7819097532572693673L);
                VPNService vPNService = mainFragment.vpnService;
                // With no bound vpnService, the bundle gets a null value under the key, not a
                // missing key.
                bundle.putSerializable(b, vPNService != null ? vPNService.connectionInfo : null);
                logFragment.setArguments(bundle);
                MainActivity mainActivity = (MainActivity) mainFragment.hostActivity;
                if (mainActivity != null) {
                    // Opened only when the host activity exists; the argument bundle is already
                    // attached at this point.
                    mainActivity.openFragment(logFragment, false);
                    break;
                }
                break;
            case 3:
                // Toggles the stats panel
                int i5 = MainFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(mainFragment, StringDecryptor.decode(-7819097605587137705L));
                View view2 = ((StatsBinding) mainFragment.getBinding()).stats.card;
                Intrinsics.checkNotNullExpressionValue(view2, StringDecryptor.decode(-7819097635651908777L));
                // 0 is View.VISIBLE. A visible card goes to resetButtonIcon; an invisible or gone
                // card is made visible here, and the button's icon and description are switched.
                if (view2.getVisibility() == 0) {
                    mainFragment.resetButtonIcon();
                    break;
                } else {
                    View view3 = ((StatsBinding) mainFragment.getBinding()).stats.card;
                    Intrinsics.checkNotNullExpressionValue(view3, StringDecryptor.decode(-7819096110938518697L));
                    view3.setVisibility(View.VISIBLE);
                    AppCompatImageButton toggleButton = ((StatsBinding) mainFragment.getBinding()).toggleButton;
                    // toggleButton can be null in the binding, so both the icon change and the
                    // description change are guarded.
                    if (toggleButton != null) {
                        toggleButton.setImageResource(2131165367);
                    }
                    View toggleView = ((StatsBinding) mainFragment.getBinding()).toggleButton;
                    if (toggleView != null) {
                        toggleView.setContentDescription(mainFragment.getString(2131886480));
                    }
                    break;
                }
            default:
                int i6 = MainFragment.DEFAULT_MODE;
                // Any other code only runs this check and does nothing else.
                Intrinsics.checkNotNullParameter(mainFragment, StringDecryptor.decode(-7819097678601581737L));
                break;
        }
    }
}
