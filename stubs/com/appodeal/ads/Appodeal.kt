// Plain stand-in for the Appodeal ad SDK (an ad service, not rebuilt): it buys and shows no ads.
// Showing the banner makes the layout's BannerView slot visible; an interstitial is ready once
// cached, and showing it only reports back through the callbacks.
package com.appodeal.ads

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

object Appodeal {
    const val INTERSTITIAL = 3
    const val BANNER = 4
    const val BANNER_VIEW = 64

    private var bannerViewId = View.NO_ID
    private var bannerCallbacks: BannerCallbacks? = null
    private var interstitialCallbacks: InterstitialCallbacks? = null
    private var interstitialCached = false

    @JvmStatic
    fun setBannerViewId(id: Int) {
        bannerViewId = id
    }

    @JvmStatic
    fun initialize(activity: Activity, appKey: String, adTypes: Int, consent: Boolean) {}

    @JvmStatic
    fun setBannerCallbacks(callbacks: BannerCallbacks) {
        bannerCallbacks = callbacks
    }

    @JvmStatic
    fun setInterstitialCallbacks(callbacks: InterstitialCallbacks) {
        interstitialCallbacks = callbacks
    }

    /**
     * Banners never count as loaded in this stub, because cache never marks them.
     */
    @JvmStatic
    fun isLoaded(adTypes: Int) = adTypes == INTERSTITIAL && interstitialCached

    @JvmStatic
    fun isPrecache(adTypes: Int) = false

    /**
     * This stub reports onInterstitialLoaded at once, inside the call, and ignores other ad types,
     * while the SDK loads ads over the network and calls back later.
     */
    @JvmStatic
    fun cache(activity: Activity, adTypes: Int) {
        if (adTypes != INTERSTITIAL) return
        interstitialCached = true
        interstitialCallbacks?.onInterstitialLoaded(false)
    }

    @JvmStatic
    fun show(activity: Activity, adTypes: Int): Boolean {
        if (adTypes == BANNER_VIEW) {
            val banner = activity.findViewById<View>(bannerViewId) ?: return false
            banner.visibility = View.VISIBLE
            bannerCallbacks?.onBannerShown()
            return true
        }
        if (adTypes != INTERSTITIAL || !interstitialCached) return false
        interstitialCached = false
        interstitialCallbacks?.onInterstitialShown()
        interstitialCallbacks?.onInterstitialClosed()
        return true
    }
}

class BannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

interface BannerCallbacks {
    fun onBannerLoaded(height: Int, isPrecache: Boolean)
    fun onBannerFailedToLoad()
    fun onBannerShown()
    fun onBannerShowFailed()
    fun onBannerClicked()
    fun onBannerExpired()
}

interface InterstitialCallbacks {
    fun onInterstitialLoaded(isPrecache: Boolean)
    fun onInterstitialFailedToLoad()
    fun onInterstitialShown()
    fun onInterstitialShowFailed()
    fun onInterstitialClicked()
    fun onInterstitialClosed()
    fun onInterstitialExpired()
}
