// Stand-in for Audience Network's InterstitialAd (not served): built with its load configuration
// (the listener); a load counts as a request (core.InterstitialAds) and keeps the configuration,
// and no ad ever arrives, so the listener hears nothing from here.
package com.facebook.ads;

import android.content.Context;

import core.InterstitialAds;

public final class InterstitialAd implements Ad {
    public final Context context;
    public final String placementId;
    public InterstitialLoadAdConfig loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() { return new InterstitialAdLoadConfigBuilder(); }

    public void loadAd(InterstitialLoadAdConfig config) {
        loaded = config;
        InterstitialAds.requests++;
    }

    public static final class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() { return new InterstitialLoadAdConfig(listener); }
    }

    public static final class InterstitialLoadAdConfig {
        public final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) { this.listener = listener; }
    }
}
