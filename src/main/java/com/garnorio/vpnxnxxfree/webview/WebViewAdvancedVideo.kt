/*
 * Answers a page's file input through the host Activity. openFileChooser keeps the page's callback
 * and starts a chooser for any openable file. onActivityResult, given REQUEST_FILE, hands the
 * picked Uri back and clears the callback, so at most one callback is pending.
 */
package com.garnorio.vpnxnxxfree.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback

/** The browser's web view: a page's file input opens a chooser, and the picked file goes back to it. */
class WebViewAdvancedVideo(context: Context, attrs: AttributeSet?) : WebViewAdvanced(context, attrs) {
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    fun openFileChooser(callback: ValueCallback<Array<Uri>>): Boolean {
        // Returning false tells WebChromeClient no chooser was shown, since nothing can start
        // until setListener has set an activity.
        val activity = activity ?: return false
        // A callback that is still pending is answered with null before it is dropped.
        fileCallback?.onReceiveValue(null)
        fileCallback = callback
        val pick = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        activity.startActivityForResult(Intent.createChooser(pick, null), REQUEST_FILE)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_FILE) return
        val uri = data?.data
        // A cancelled result, or one with no data Uri, answers null, which the page takes as no
        // file chosen.
        fileCallback?.onReceiveValue(if (resultCode == Activity.RESULT_OK && uri != null) arrayOf(uri) else null)
        fileCallback = null
    }

    companion object {
        const val REQUEST_FILE = 1
    }
}
