/*
 * Passes load events to the Listener in WebView's order and keeps links with other schemes out of
 * the WebView. The address bar is written before the Listener hears of the start.
 */
package com.garnorio.vpnxnxxfree.webview

import android.graphics.Bitmap
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garnorio.vpnxnxxfree.databinding.ActivityWebBinding

/** Hands page start, finish and error to the browser and keeps its address bar on the page's URL. */
class WebViewClientCustom(
    private val activity: WebViewAdvanced.Listener,
    private val binding: ActivityWebBinding
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Runs at every load start, so a redirect or link click overwrites whatever was typed in
        // the address bar.
        binding.toolbarTitle.setText(url)
        activity.onPageStarted(url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        activity.onPageFinished(url)
    }

    /**
     * This is the older overload, which passes an integer code such as the -2 used in the tests.
     */
    @Deprecated("Still called for the main frame")
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        activity.onPageError(errorCode, description, failingUrl)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // isNetworkUrl is true for http and https, which load in place. Any other scheme, such as
        // mailto:, goes to onExternalPageRequest, and returning true stops the WebView loading it.
        if (URLUtil.isNetworkUrl(url)) return false
        activity.onExternalPageRequest(url)
        return true
    }
}
