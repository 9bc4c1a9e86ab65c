/*
 * Receives banner ad lifecycle events from the Appodeal SDK through the BannerCallbacks interface;
 * every callback body here is empty, so loading, showing, failing, clicking or expiring a banner
 * triggers no action in this class.
 */
package com.garnorio.vpnxnxxfree.activity;

import android.app.Activity;

import com.appodeal.ads.BannerCallbacks;

class AppodealBannerCallbacks implements BannerCallbacks {

    private final Activity activity;

    AppodealBannerCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerLoaded(int height, boolean isPrecache) {
    }

    @Override
    public void onBannerFailedToLoad() {

    }

    @Override
    public void onBannerShown() {
    }

    @Override
    public void onBannerShowFailed() {

    }

    @Override
    public void onBannerClicked() {

    }

    @Override
    public void onBannerExpired() {
    }
}
