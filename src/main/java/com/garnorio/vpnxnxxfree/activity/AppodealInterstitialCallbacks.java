/*
 * Implements every InterstitialCallbacks method with an empty body. No interstitial event, from
 * loading and showing to a click, closing or expiry, changes any state or view here. The Activity
 * given at construction is kept in a final field.
 */
package com.garnorio.vpnxnxxfree.activity;

import android.app.Activity;

import com.appodeal.ads.InterstitialCallbacks;

/**
 * Interstitial events from the Appodeal SDK are received and ignored, as the banner's are in
 * AppodealBannerCallbacks.
 */
class AppodealInterstitialCallbacks implements InterstitialCallbacks {

    private final Activity activity;

    AppodealInterstitialCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) {
    }

    @Override
    public void onInterstitialFailedToLoad() {
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialClosed() {
    }

    @Override
    public void onInterstitialExpired() {
    }
}
