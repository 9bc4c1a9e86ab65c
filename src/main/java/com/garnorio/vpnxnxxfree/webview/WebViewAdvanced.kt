/*
 * Adds a Listener and a host Activity to a WebView. The download listener set in init turns each
 * page download into onDownloadRequested with a guessed file name. WebViewClientCustom and
 * WebViewVideoClient send page events and prompts to the same Listener. setListener has to run
 * first, because downloads and file choosing go nowhere while listener or activity is null.
 */
package com.garnorio.vpnxnxxfree.webview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.URLUtil
import android.webkit.WebView

/** A WebView that hands its page's downloads and prompts to a Listener, the screen that shows it. */
open class WebViewAdvanced(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    interface Listener {
        fun onPageStarted(url: String?, favicon: Bitmap?)
        fun onPageFinished(url: String?)
        fun onPageError(errorCode: Int, description: String?, failingUrl: String?)
        fun onDownloadRequested(
            url: String, suggestedFilename: String, mimeType: String, contentLength: Long,
            contentDisposition: String, userAgent: String?
        )
        fun onExternalPageRequest(url: String?)
        fun onGeolocationPermissionsShowPrompt()
    }

    /**
     * Kept for subclasses to start activities from, as WebViewAdvancedVideo does for its file
     * chooser.
     */
    protected var activity: Activity? = null
    var listener: Listener? = null
        private set
    /**
     * Mirrors the WebSettings flag. WebViewVideoClient reads it when a page asks for location.
     */
    var geolocationAllowed = false
        private set

    init {
        // guessFileName takes the name from Content-Disposition when one is present, so
        // "attachment; filename=report.pdf" gives report.pdf. With no listener set, the download
        // is dropped.
        setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            listener?.onDownloadRequested(
                url, URLUtil.guessFileName(url, contentDisposition, mimeType), mimeType,
                contentLength, contentDisposition, userAgent
            )
        }
    }

    /**
     * The activity and listener are always replaced together.
     */
    fun setListener(activity: Activity, listener: Listener) {
        this.activity = activity
        this.listener = listener
    }

    fun setGeolocationEnabled(enabled: Boolean) {
        settings.setGeolocationEnabled(enabled)
        geolocationAllowed = enabled
    }
}
