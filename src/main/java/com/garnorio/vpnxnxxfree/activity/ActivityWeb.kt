/*
 * Hosts an in-app web browser that a caller starts with a URL through the companion's open.
 * onCreate sets up banner and interstitial ads, then configures the web view and the toolbar's
 * address field. Page callbacks from the web view turn the swipe-refresh spinner on and off, and
 * the chrome client swaps layouts and window flags for fullscreen video. Downloads, file-chooser
 * results and geolocation prompts each wait on a runtime permission check. Back presses walk the
 * web history first and leave the activity, showing the interstitial, only when there is nothing
 * to go back to.
 */
package com.garnorio.vpnxnxxfree.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.webkit.URLUtil
import android.webkit.WebSettings
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.appodeal.ads.Appodeal
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import com.garnorio.vpnxnxxfree.R
import com.garnorio.vpnxnxxfree.base.BaseActivity
import com.garnorio.vpnxnxxfree.databinding.ActivityWebBinding
import com.garnorio.vpnxnxxfree.webview.DownloadUtils
import com.garnorio.vpnxnxxfree.webview.WebViewAdvanced
import com.garnorio.vpnxnxxfree.webview.WebViewAdvancedVideo
import com.garnorio.vpnxnxxfree.webview.WebViewClientCustom
import com.garnorio.vpnxnxxfree.webview.WebViewOnTouchListener
import com.garnorio.vpnxnxxfree.webview.WebViewVideoClient
import spencerstudios.com.bungeelib.Bungee

class ActivityWeb : BaseActivity<ActivityWebBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    WebViewAdvanced.Listener {
    /**
     * booleanConsent is private and never reassigned here, so every Appodeal.initialize call in
     * this class passes true. Because it lives in the companion, it is shared by all instances.
     */
    companion object {
        private const val DATA = "DATA"
        private var booleanConsent = true
        /**
         * The URL is stored under DATA, which setupWebView reads back as the first page to load.
         * The slide animation is applied after the activity is started.
         */
        fun open(context: Context, url: String) {
            val intent = Intent(context, ActivityWeb::class.java)
            intent.putExtra(DATA, url)
            context.startActivity(intent)
            Bungee.slideLeft(context)
        }
    }

    /**
     * Assigned in setupWebView, which onCreate calls. The lifecycle and state overrides below rely
     * on it being set by the time they run.
     */
    private lateinit var webViewVideo: WebViewAdvancedVideo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The banner view id is set before show, so the banner renders into that view.
        Appodeal.setBannerViewId(R.id.appodealBannerView)
        Appodeal.initialize(
            this,
            "YOUR_APPODEAL_APP_KEY",
            Appodeal.BANNER,
            booleanConsent
        )
        Appodeal.setBannerCallbacks(AppodealBannerCallbacks(this))
        Appodeal.isLoaded(Appodeal.BANNER)
        Appodeal.show(this, Appodeal.BANNER_VIEW)


        Appodeal.initialize(
            this,
            "YOUR_APPODEAL_APP_KEY",
            Appodeal.INTERSTITIAL,
            booleanConsent
        )
        Appodeal.setInterstitialCallbacks(AppodealInterstitialCallbacks(this))
        Appodeal.isLoaded(Appodeal.INTERSTITIAL)
        Appodeal.isPrecache(Appodeal.INTERSTITIAL)
        // Caching here lets onBackPressed show the interstitial without waiting for a load.
        Appodeal.cache(this, Appodeal.INTERSTITIAL)
        setupWebView()
        setupButton()
    }



    private fun setupButton() {
        binding.toolbarTitle.setOnClickListener {
            // When the field is focused, setSelection(length, 0) selects the whole text from end
            // to start. For example, "abc" gives setSelection(3, 0). The !! throws if the text is
            // null.
            if (binding.toolbarTitle.isFocused) {
                binding.toolbarTitle.requestFocus()
                binding.toolbarTitle.clearFocus()
                binding.toolbarTitle.setSelection(binding.toolbarTitle.text!!.length, 0)
            } else {
                binding.toolbarTitle.requestFocus()
                binding.toolbarTitle.clearFocus()
            }
        }

        binding.toolbarTitle.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action loads a page. Returning false for other actions leaves
                // them to the default handling.
                return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    var text = binding.toolbarTitle.text.toString()
                    // Anything that is not a valid URL becomes an encoded Google search query
                    if (!URLUtil.isValidUrl(text)) {
                        // Uri.encode escapes the query, so "cats and dogs" becomes
                        // q=cats%20and%20dogs.
                        text =
                            "https://www.google.com/search?q=" + Uri.encode(text)
                    }
                    webViewVideo.loadUrl(text)
                    true
                } else {
                    false
                }
            }

        })
    }



    private fun setupWebView() {
        webViewVideo = binding.webView
        webViewVideo.settings.javaScriptEnabled = true
        // Geolocation data goes under filesDir and the app cache under cacheDir, both private app
        // storage.
        webViewVideo.settings.setGeolocationDatabasePath(filesDir.path)
        webViewVideo.settings.setAppCacheEnabled(true)
        webViewVideo.settings.setAppCachePath(cacheDir.absolutePath)
        webViewVideo.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webViewVideo.settings.domStorageEnabled = true
        webViewVideo.settings.databaseEnabled = true
        webViewVideo.settings.setGeolocationEnabled(true)

        webViewVideo.settings.setSupportZoom(true)
        // Pinch zoom stays available, but the on-screen zoom buttons are hidden.
        webViewVideo.settings.builtInZoomControls = false
        if (!TextUtils.isEmpty("")) {
            webViewVideo.settings.setUserAgentString("")
        }

        // Registers this activity for the onPageStarted, onPageFinished, onPageError, download and
        // geolocation callbacks overridden below.
        webViewVideo.setListener(this, this)
        webViewVideo.setGeolocationEnabled(true)
        webViewVideo.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        webViewVideo.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        val progressView: View = layoutInflater.inflate(R.layout.dialog_progress, null)
        val nonVideoLayout = binding.nonVideoLayout
        val videoLayout = binding.videoLayout
        // The client receives both layouts and the progress view so it can move video between
        // them. It reports each switch through MyToggledFullscreenCallback.
        val client = WebViewVideoClient(
            nonVideoLayout,
            videoLayout,
            progressView,
            webViewVideo
        )
        client.setOnToggledFullscreen(MyToggledFullscreenCallback())
        webViewVideo.webChromeClient = client
        webViewVideo.webViewClient = WebViewClientCustom(this,binding)
        binding.swipeRefresh.setOnRefreshListener(this)
        webViewVideo.requestFocus(View.FOCUS_DOWN)
        webViewVideo.setOnTouchListener(WebViewOnTouchListener())
        // The first page is the URL that open placed in the DATA extra.
        webViewVideo.loadUrl(intent.getStringExtra(DATA).toString())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The web view's history is restored from the same bundle that onSaveInstanceState wrote
        // it into.
        webViewVideo.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webViewVideo.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        webViewVideo.onResume()
    }

    override fun onPause() {
        super.onPause()
        webViewVideo.onPause()
    }

    /**
     * Pull-to-refresh reloads the page. The spinner then stays on until onPageFinished or
     * onPageError clears it through showProgress.
     */
    override fun onRefresh() {
        webViewVideo.reload()
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        showProgress(true)
    }

    override fun onPageFinished(url: String?) {
        showProgress(false)
    }

    /**
     * Errors also clear the spinner; otherwise a failed load would leave it running.
     */
    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        showProgress(false)
    }

    override fun onDownloadRequested(
        url: String, suggestedFilename: String, mimeType: String, contentLength: Long,
        contentDisposition: String, userAgent: String?
    ) {
        // The download starts only after WRITE_EXTERNAL_STORAGE is granted. On denial the request
        // is dropped without feedback.
        TedPermission.create()
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    DownloadUtils.downloadFile(this@ActivityWeb, url, suggestedFilename, mimeType, userAgent)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {}
            }).setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .check()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded to the web view, but only once both
        // READ_EXTERNAL_STORAGE and CAMERA are granted. On denial the result is discarded.
        TedPermission.create()
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    webViewVideo.onActivityResult(requestCode, resultCode, data)
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {}
            }).setPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .check()
    }

    /**
     * Only asks for both location permissions. Neither outcome does anything further here.
     */
    override fun onGeolocationPermissionsShowPrompt() {
        TedPermission.create()
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {}

                override fun onPermissionDenied(deniedPermissions: List<String>) {}
            }).setPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .check()
    }

    /**
     * External page requests are ignored.
     */
    override fun onExternalPageRequest(url: String?) {}
    private fun showProgress(show: Boolean) {
        binding.swipeRefresh.isRefreshing = show
    }

    override fun onBackPressed() {
        // Back first steps through the web view's history.
        if (webViewVideo.canGoBack()) {
            webViewVideo.goBack()
        } else {
            super.onBackPressed()
            // The interstitial is shown after super.onBackPressed, so it appears as the activity
            // leaves.
            Appodeal.show(this,Appodeal.INTERSTITIAL)
        }
    }

     /**
      * Receives fullscreen switches from WebViewVideoClient and adjusts the window to match.
      */
     inner class MyToggledFullscreenCallback : WebViewVideoClient.ToggledFullscreenCallback {
        override fun toggledFullscreen(fullscreen: Boolean) {
            if (fullscreen) {
                val attrs = window.attributes
                // OR sets only the fullscreen and keep-screen-on bits and leaves the other window
                // flags as they were.
                attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
                attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                window.attributes = attrs
                // Low profile dims the system bars while video plays.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
            } else {
                val attrs = window.attributes
                // AND with the inverted mask clears just that bit, undoing the OR from the
                // fullscreen branch.
                attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
                attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
                window.attributes = attrs
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }
}
