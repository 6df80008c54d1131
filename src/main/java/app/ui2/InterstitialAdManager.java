/*
 * Decides, from the stored premium flag and a Play Billing subscriptions check, whether the main
 * screen shows ads, and loads interstitial ads for non-premium users. processBilling first logs
 * the check result through the billing client's logger. It then either removes the native ad and
 * marks the activity premium, or starts an interstitial load and adjusts the navigation menus.
 * loadInterstitial replaces the current ad object and hands its events to InterstitialCallbacks,
 * which writes isDisplayed back here and starts the next load as soon as an ad is shown. The
 * lifecycle observer callbacks are all empty.
 */
package app.ui2;

import app.base.App;
import app.base.BaseBindingFragment;
import app.billing.BillingEventLogger;
import app.billing.BillingPayloads;
import app.billing.BillingResponse;
import app.billing.BillingResponses;
import app.billing.PurchaseClient;
import app.billinglog.BillingEventLoggerImpl;
import app.core.InstanceHolder;
import app.databinding.MainBinding;
import app.databinding.StatsBinding;
import app.strings.StringDecryptor;
import app.ui.MainFragment;
import app.ui.ServersFragment;
import app.ui.adapters.ItemAdapter;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dzboot.ovpn.activities.MainActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.play_billing.J0_2;
import com.google.android.gms.internal.play_billing.M0_2;
import com.google.android.gms.internal.play_billing.O_2;
import com.google.android.gms.internal.play_billing.P0_2;
import com.google.android.gms.internal.play_billing.b1_2;

import kotlin.jvm.functions.Function0;
import timber.log.Timber;

// Interstitial manager.
public final class InterstitialAdManager implements DefaultLifecycleObserver
{
    public static volatile InterstitialAdManager instance;
    public static final InstanceHolder lazyLogger;
    public int attempts;
    /**
     * Set to true by InterstitialCallbacks when an interstitial appears on screen, and back to
     * false when it is dismissed.
     */
    public boolean isDisplayed;
    /**
     * The ad most recently created by loadInterstitial; set to null on the premium path of
     * processBilling.
     */
    public InterstitialAd interstitialAd;
    /**
     * processBilling sets this to true on the non-premium path and clears it on the premium path.
     */
    public boolean nativeAdVisible;
    /**
     * InterstitialCallbacks applies this tag to Timber before each of its log lines.
     */
    public String tag;

    static
    {
        StringDecryptor.decrypt(-7819151610505917609L);
        StringDecryptor.decrypt(-7819151752239838377L);
        // Holder built with a null value; DeferredRunnable with type 0 reads this field.
        lazyLogger = new InstanceHolder((Object) null);
    }

    /**
     * Runs onAdClosed straight away without displaying an ad, so callers continue at once as if an
     * ad had been closed.
     */
    public static void showAd(MainActivity mainActivity, Function0<?> onAdClosed)
    {
        StringDecryptor.decrypt(-7819151198189057193L);
        onAdClosed.invoke();
    }

    @Override
    public final void onCreate(LifecycleOwner owner)
    {
    }

    @Override
    public final void onStart(LifecycleOwner owner)
    {
    }

    @Override
    public final void onResume(LifecycleOwner owner)
    {
    }

    @Override
    public final void onPause(LifecycleOwner owner)
    {
    }

    @Override
    public final void onStop(LifecycleOwner owner)
    {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner)
    {
    }

    /**
     * Needs a MainActivity whose fragments and bindings already exist, since it looks fragments up
     * by tag and reads the activity binding. premium is read before the billing check, so the
     * check result only chooses the menu handling on the non-premium path.
     */
    public final void processBilling(MainActivity mainActivity)
    {
        BillingHolder databaseBuilder = BillingHolder.manager;
        boolean premium = databaseBuilder.get().premium;
        PurchaseClient client = databaseBuilder.get().getBillingClient();
        BillingResponse result;

        // When the client is not connected, subscriptions are not checked and the disconnected
        // response is used as the result; a non-zero code is logged as a failure.
        if (!client.isReady())
        {
            result = BillingResponses.serviceDisconnected;
            if (result.code != 0)
            {
                BillingEventLogger logger = client.logger;
                J0_2 failure = BillingPayloads.failurePayload(2, 5, result);
                ((BillingEventLoggerImpl) logger).logFailure(failure);
            }
            else
            {
                BillingEventLogger logger = client.logger;
                M0_2 success = BillingPayloads.successPayload(5);
                ((BillingEventLoggerImpl) logger).logSuccess(success);
            }
        }
        else
        {
            BillingResponse defaultResponse = BillingResponses.defaultResponse;
            // Subscription support alone picks between the ok and feature-not-supported responses.
            if (client.subscriptionsSupported)
            {
                result = BillingResponses.ok;
            }
            else
            {
                result = BillingResponses.featureNotSupported;
            }
            // As in the disconnected branch, a non-zero code is logged as a failure and zero as a
            // success.
            if (result.code != 0)
            {
                BillingEventLogger logger = client.logger;
                int version = BillingPayloads.version;
                J0_2 failure;
                // Builds the failure log payload for the subscriptions check.
                try
                {
                    // The failure payload carries the response code, its message and the value 9,
                    // wrapped with the same 5 and 2 values that failurePayload receives in the
                    // disconnected branch.
                    O_2 payload = J0_2.r();
                    O_2 resultProto = P0_2.q();
                    int code = result.code;
                    resultProto.c();
                    P0_2.n((P0_2) resultProto.x, code);
                    String message = result.message;
                    resultProto.c();
                    P0_2.o((P0_2) resultProto.x, message);
                    resultProto.c();
                    P0_2.p((P0_2) resultProto.x, 9);
                    payload.c();
                    J0_2.o((J0_2) payload.x, (P0_2) resultProto.a());
                    payload.c();
                    J0_2.q((J0_2) payload.x, 5);
                    O_2 details = b1_2.o();
                    details.c();
                    b1_2.n((b1_2) details.x, 2);
                    b1_2 detailsProto = (b1_2) details.a();
                    payload.c();
                    J0_2.p((J0_2) payload.x, detailsProto);
                    failure = (J0_2) payload.a();
                }
                catch (Exception e)
                {
                    // If building the payload throws, the error goes to the billing log and a null
                    // payload is passed to logFailure.
                    com.google.android.gms.internal.play_billing.r_2.f("BillingLogger",
                            "Unable to create logging payload", e);
                    failure = null;
                }
                ((BillingEventLoggerImpl) logger).logFailure(failure);
            }
            else
            {
                BillingEventLogger logger = client.logger;
                int version = BillingPayloads.version;
                M0_2 success;
                // Builds the success log payload for the subscriptions check.
                try
                {
                    // The success payload holds only the 5 and the details value 2, with no
                    // response code or message.
                    O_2 payload = M0_2.p();
                    payload.c();
                    M0_2.o((M0_2) payload.x, 5);
                    O_2 details = b1_2.o();
                    details.c();
                    b1_2.n((b1_2) details.x, 2);
                    b1_2 detailsProto = (b1_2) details.a();
                    payload.c();
                    M0_2.n((M0_2) payload.x, detailsProto);
                    success = (M0_2) payload.a();
                }
                catch (Exception e)
                {
                    com.google.android.gms.internal.play_billing.r_2.f("BillingLogger",
                            "Unable to create logging payload", e);
                    success = null;
                }
                ((BillingEventLoggerImpl) logger).logSuccess(success);
            }
        }

        int i;
        // i ends as 1 for any result code except -2. It matters only on the non-premium path,
        // where 1 selects the menu changes and 0 selects setPremium(false).
        if (result.code != -2)
        {
            i = 1;
        }
        else
        {
            i = 0;
        }

        // Premium path: hides and destroys the native ad, marks the activity premium and refreshes
        // the server list; interstitialAd is set to null so no ad object stays referenced.
        if (premium)
        {
            this.nativeAdVisible = false;
            this.interstitialAd = (InterstitialAd) null;
            MainActivity mainActivity2 = (MainActivity) mainActivity;
            Timber.d(StringDecryptor.decrypt(-7819137840840766633L));
            FragmentManager fragments = mainActivity2.getSupportFragmentManager();
            // The main fragment may be absent; then only the activity-level changes below are
            // made.
            BaseBindingFragment fragment = (MainFragment) fragments.findFragmentByTag(StringDecryptor.decrypt(-7819137896675341481L));
            if (fragment != null)
            {
                View view = ((StatsBinding) fragment.getBinding()).nativeAdView;
                if (view != null)
                {
                    view.setVisibility(View.GONE);
                }
                // Any exception from destroyNativeAd is swallowed so setPremium and the server
                // list refresh still run.
                try
                {
                    TemplateView templateView = ((StatsBinding) fragment.getBinding()).nativeAdView;
                    if (templateView != null)
                    {
                        templateView.destroyNativeAd();
                    }
                }
                catch (Exception _ex)
                {
                }
            }
            mainActivity.setPremium(true);
            Timber.d(StringDecryptor.decrypt(-7819137952509916329L));
            // The servers fragment is looked up only while App.serverListShown is set;
            // notifyDataSetChanged makes its adapter rebind every row with the new premium state.
            if (App.serverListShown)
            {
                ServersFragment fragment2 = (ServersFragment) fragments.findFragmentByTag(StringDecryptor.decrypt(-7819138029819327657L));
                if (fragment2 != null)
                {
                    ((ItemAdapter) fragment2.adapterLazy.getValue()).notifyDataSetChanged();
                }
            }
        }
        else
        {
            // Non-premium path: the interstitial load starts before the menus or the premium state
            // are touched.
            this.nativeAdVisible = true;
            loadInterstitial(mainActivity);
            // For any code but -2, one drawer item is hidden and another drawer item and a
            // bottom-navigation item are shown; for -2 the activity is marked non-premium instead.
            if (i != 0)
            {
                MainActivity activity = (MainActivity) mainActivity;
                Timber.d(StringDecryptor.decrypt(-7819140928922252457L));
                ((MainBinding) activity.binding()).navigationView.getMenu().findItem(2131296640).setVisible(false);
                ((MainBinding) activity.binding()).navigationView.getMenu().findItem(2131296637).setVisible(true);
                ((MainBinding) activity.binding()).bottomNavigation.getMenu().findItem(2131296697).setVisible(true);
            }
            else
            {
                mainActivity.setPremium(false);
            }
        }
    }

    /**
     * Builds a new ad on every call and overwrites interstitialAd, so only the latest ad is
     * reachable from this manager; InterstitialCallbacks calls this again right after an ad is
     * displayed.
     */
    public final void loadInterstitial(MainActivity mainActivity)
    {
        // The second constructor argument is the ad placement id, held as an encrypted string.
        InterstitialAd interstitialAd = this.interstitialAd = new InterstitialAd(mainActivity, StringDecryptor.decrypt(-7819151318448141481L));
        InterstitialCallbacks interstitialCallbacks = new InterstitialCallbacks(this, mainActivity);
        InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder = interstitialAd.buildLoadAdConfig();
        // Each builder step is null-checked. If any step returns null, the method returns without
        // loading, and interstitialAd still holds the new, unloaded ad.
        if (interstitialAdLoadConfigBuilder != null)
        {
            InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdLoadConfigBuilder2 = interstitialAdLoadConfigBuilder.withAdListener(interstitialCallbacks);
            if (interstitialAdLoadConfigBuilder2 != null)
            {
                InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = interstitialAdLoadConfigBuilder2.build();
                if (interstitialLoadAdConfig != null)
                {
                    InterstitialAd interstitialAd2 = this.interstitialAd;
                    if (interstitialAd2 != null)
                    {
                        interstitialAd2.loadAd(interstitialLoadAdConfig);
                    }
                }
            }
        }
    }
}
