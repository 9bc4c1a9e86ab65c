/*
 * Acts as the WebChromeClient of a WebViewAdvancedVideo. onShowCustomView and onHideCustomView
 * swap the two layouts, hold the fullscreen view and its callback between the two calls, and
 * report each change to ToggledFullscreenCallback when one is set. Only one fullscreen view is
 * shown at a time. File choosing goes to the web view, and location prompts are answered from its
 * geolocationAllowed flag.
 */
package com.garnorio.vpnxnxxfree.webview

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Shows a page's fullscreen video in videoLayout in place of nonVideoLayout, and hands the page's
 * file chooser and geolocation prompt to the web view and its Listener.
 */
class WebViewVideoClient(
    private val nonVideoLayout: View,
    private val videoLayout: ViewGroup,
    private val progressView: View,
    private val webView: WebViewAdvancedVideo
) : WebChromeClient() {
    interface ToggledFullscreenCallback {
        fun toggledFullscreen(fullscreen: Boolean)
    }

    /**
     * Optional; with none set, the layouts still switch.
     */
    private var toggledFullscreenCallback: ToggledFullscreenCallback? = null
    /**
     * Non-null exactly while a fullscreen view is shown. onHideCustomView clears it together with
     * videoViewCallback.
     */
    private var videoView: View? = null
    private var videoViewCallback: CustomViewCallback? = null

    fun setOnToggledFullscreen(callback: ToggledFullscreenCallback) {
        toggledFullscreenCallback = callback
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second request while a view is up is refused by hiding the new one at once, so the
        // first stays.
        if (videoView != null) {
            callback.onCustomViewHidden()
            return
        }
        videoView = view
        videoViewCallback = callback
        // The page layout is hidden first so the video view fills the screen alone.
        nonVideoLayout.visibility = View.GONE
        videoLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        videoLayout.visibility = View.VISIBLE
        toggledFullscreenCallback?.toggledFullscreen(true)
    }

    override fun onHideCustomView() {
        // With no view shown there is nothing to undo, so a repeated hide does nothing.
        val view = videoView ?: return
        videoLayout.removeView(view)
        videoLayout.visibility = View.GONE
        nonVideoLayout.visibility = View.VISIBLE
        // Tells WebView the fullscreen view is gone, so the page leaves its fullscreen state.
        videoViewCallback?.onCustomViewHidden()
        videoView = null
        videoViewCallback = null
        toggledFullscreenCallback?.toggledFullscreen(false)
    }

    /**
     * Shown while a video is loading.
     */
    override fun getVideoLoadingProgressView() = progressView

    /**
     * Returns openFileChooser's answer, which is false when the web view has no Activity.
     * fileChooserParams go unread, so any file type is offered.
     */
    override fun onShowFileChooser(
        view: WebView?, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams?
    ) = webView.openFileChooser(filePathCallback)

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) {
        // Answers with the web view's setting. Passing false for retain means the choice is not
        // remembered, so the page asks again next time.
        callback.invoke(origin, webView.geolocationAllowed, false)
        // The Listener is told only after the page has its answer.
        webView.listener?.onGeolocationPermissionsShowPrompt()
    }
}
