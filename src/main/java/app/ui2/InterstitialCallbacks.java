/*
 * Receives the events of one interstitial load and reports them to the owning
 * InterstitialAdManager. The display and dismiss events keep manager.isDisplayed in step with the
 * screen. Displaying an ad immediately requests the next one through the manager.
 */
package app.ui2;

import android.os.Handler;
import android.os.Looper;

import app.strings.StringDecryptor;
import timber.log.Timber;

import com.dzboot.ovpn.activities.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

// Interstitial ad callbacks.
public final class InterstitialCallbacks implements InterstitialAdListener
{
    public final MainActivity activity;
    public final InterstitialAdManager manager;

    public InterstitialCallbacks(InterstitialAdManager instance, MainActivity mainActivity)
    {
        this.manager = instance;
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClicked(Ad ad)
    {
        // Timber.tag applies only to the next log call, so each callback sets it again right
        // before logging.
        Timber.tag(this.manager.tag);
        Timber.d(StringDecryptor.decrypt(-7819157906927973545L));
    }

    @Override
    public final void onAdLoaded(Ad ad)
    {
        Timber.tag(this.manager.tag);
        Timber.d(StringDecryptor.decrypt(-7819157666409804969L));
    }

    @Override
    public final void onError(Ad ad, AdError adError)
    {
        Timber.tag(this.manager.tag);
        Timber.i(StringDecryptor.decrypt(-7819157511790982313L) + adError.getErrorMessage());
        // Posted on the main thread after 3000 ms; with type 0 its run only reads
        // InterstitialAdManager.lazyLogger.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredRunnable(0), 3000L);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad)
    {
        Timber.tag(this.manager.tag);
        Timber.i(StringDecryptor.decrypt(-7819157361467126953L));
        this.manager.isDisplayed = false;
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad)
    {
        Timber.tag(this.manager.tag);
        Timber.i(StringDecryptor.decrypt(-7819157232618108073L));
        this.manager.isDisplayed = true;
        // The next ad starts loading while the current one is still on screen, replacing
        // manager.interstitialAd with the new object.
        this.manager.loadInterstitial(this.activity);
    }

    @Override
    public final void onLoggingImpression(Ad ad)
    {
        Timber.tag(this.manager.tag);
        Timber.d(StringDecryptor.decrypt(-7819158027187057833L));
    }
}
