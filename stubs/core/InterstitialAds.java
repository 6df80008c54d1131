// Stand-in for the interstitial ads (Google and Audience Network ads are not served): it shows no
// ad and only counts the requests, so a run can see that the step was taken.
package core;

import android.app.Activity;

public final class InterstitialAds {
    public static int requests;

    public static void loadAndShowInterstitialAd(Activity activity) { requests++; }
}
