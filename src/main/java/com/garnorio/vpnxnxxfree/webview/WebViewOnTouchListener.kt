/*
 * Requests focus on touch without consuming the event.
 */
package com.garnorio.vpnxnxxfree.webview

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** A touch gives the web view focus, so the page's fields take typing. */
class WebViewOnTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only the down event of a gesture asks for focus, and only when the view lacks it.
        if (event.action == MotionEvent.ACTION_DOWN && !v.hasFocus()) v.requestFocus()
        // Returning false lets the web view handle the touch too, so scrolling and taps go on as
        // usual.
        return false
    }
}
