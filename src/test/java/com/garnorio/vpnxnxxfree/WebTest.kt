/*
 * Drives ActivityWeb as the main screen's browser button opens it. Robolectric's ShadowWebView
 * records loads, reloads and back steps instead of rendering pages. The tests call the screen's
 * WebViewClient, WebChromeClient and download listener the way WebView would. They check the
 * address bar, spinner, back handling, rotation, downloads, file picking, fullscreen video and
 * geolocation. Downloads, picked files and location go through TedPermission, which starts its own
 * activity. answerPermissionRequest builds that activity and, to deny, feeds it a denied result.
 */
package com.garnorio.vpnxnxxfree

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.appodeal.ads.Appodeal
import com.garnorio.vpnxnxxfree.activity.ActivityWeb
import com.garnorio.vpnxnxxfree.activity.MainActivity
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class WebTest {
    private lateinit var web: ActivityWeb
    private lateinit var view: ShadowWebView

    /** The browser as the main screen's browser button opens it. */
    @Before
    fun openBrowser() {
        // Sets up TedPermission's provider under the app's authority before any permission request
        // is made.
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "com.garnorio.vpnxnxxfree.tedpermissionprovider")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.buttonBrowser.performClick()
        // The browser is built from the exact intent the main screen started, extras included.
        web = Robolectric.buildActivity(ActivityWeb::class.java, shadowOf(main).nextStartedActivity).setup().get()
        view = shadowOf(web.binding.webView)
    }

    /** Answers TedPermission's request: granted when the test granted the permissions, else denied. */
    private fun answerPermissionRequest(granted: Boolean) {
        val ask = shadowOf(web.application).nextStartedActivity
        assertEquals(TedPermissionActivity::class.java.name, ask.component!!.className)
        val screen = Robolectric.buildActivity(TedPermissionActivity::class.java, ask).setup().get()
        // When denying, every requested permission is answered with -1, PERMISSION_DENIED. When
        // granting, the test has already granted them on the application, so setup alone completes
        // the request.
        if (!granted) {
            val request = shadowOf(screen).lastRequestedPermission
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { -1 })
        }
    }

    @Test
    fun addressBarSpinnerRefreshAndBack() {
        // The page loaded when the browser opens.
        assertEquals("https://google.com/", view.lastLoadedUrl)
        web.binding.toolbarTitle.setText("free vpn & proxy")
        web.binding.toolbarTitle.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Text that is not a URL becomes a search, percent-encoded with a space as %20 and & as
        // %26.
        assertEquals("https://www.google.com/search?q=free%20vpn%20%26%20proxy", view.lastLoadedUrl)
        web.binding.toolbarTitle.setText("https://example.com/")
        web.binding.toolbarTitle.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("https://example.com/", view.lastLoadedUrl)

        // Called as WebView would call it at a load start, and the spinner should show then.
        view.webViewClient.onPageStarted(web.binding.webView, "https://example.com/a", null)
        assertEquals("https://example.com/a", web.binding.toolbarTitle.text.toString())
        assertTrue(web.binding.swipeRefresh.isRefreshing)
        @Suppress("DEPRECATION")
        view.webViewClient.onReceivedError(web.binding.webView, -2, "offline", "https://example.com/a")
        assertFalse(web.binding.swipeRefresh.isRefreshing)

        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and called.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(web.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(1, view.reloadInvocations)

        // Two history entries make canGoBack true, so the first back press steps back instead of
        // leaving.
        view.pushEntryToHistory("https://google.com/")
        view.pushEntryToHistory("https://example.com/")
        // An interstitial is loaded beforehand. The second back press finishes the screen and
        // shows it, after which none is loaded.
        assertTrue(Appodeal.isLoaded(Appodeal.INTERSTITIAL))
        web.onBackPressed()
        assertEquals(1, view.goBackInvocations)
        assertFalse(web.isFinishing)
        web.onBackPressed()
        assertTrue(web.isFinishing)
        assertFalse("the interstitial was shown", Appodeal.isLoaded(Appodeal.INTERSTITIAL))
    }

    @Test
    fun rotationKeepsThePage() {
        // A second browser on the same intent. recreate goes through saved state, and the URL in
        // its history has to come back.
        val browser = Robolectric.buildActivity(ActivityWeb::class.java, web.intent).setup()
        shadowOf(browser.get().binding.webView).pushEntryToHistory("https://example.com/")
        browser.recreate()
        assertEquals("https://example.com/", browser.get().binding.webView.url)
    }

    @Test
    fun downloadGoesToDownloadManagerOnlyWithPermission() {
        val downloads = shadowOf(web.getSystemService(DownloadManager::class.java))
        val url = "https://example.com/files/report.pdf"
        view.downloadListener.onDownloadStart(url, "agent", "attachment; filename=report.pdf", "application/pdf", 10)
        // Denied first, so no request reaches DownloadManager.
        answerPermissionRequest(granted = false)
        assertEquals(0, downloads.requestCount)

        // After the grant, the same download is queued with its URL, type, Downloads path and the
        // page's User-Agent.
        shadowOf(web.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        view.downloadListener.onDownloadStart(url, "agent", "attachment; filename=report.pdf", "application/pdf", 10)
        answerPermissionRequest(granted = true)
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(0))
        assertEquals(Uri.parse(url), request.uri)
        assertEquals("application/pdf", request.mimeType)
        assertTrue(request.destination.toString().endsWith("${Environment.DIRECTORY_DOWNLOADS}/report.pdf"))
        assertTrue(request.requestHeaders.any { it.first == "User-Agent" && it.second == "agent" })
    }

    @Test
    fun pickedFileReachesThePage() {
        var picked: Array<Uri>? = null
        // The chooser starts at once. The file reaches the callback only after the permission step
        // that follows the result.
        view.webChromeClient.onShowFileChooser(web.binding.webView, ValueCallback { picked = it }, null)
        val chooser = shadowOf(web).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        shadowOf(web.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val file = Uri.parse("content://media/external/images/1")
        shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(file))
        answerPermissionRequest(granted = true)
        assertArrayEquals(arrayOf(file), picked)
    }

    @Test
    fun fullscreenVideoTogglesLayoutsAndWindow() {
        var hidden = false
        val video = View(web)
        // The lambda is the CustomViewCallback, which hiding has to call.
        view.webChromeClient.onShowCustomView(video) { hidden = true }
        assertEquals(View.GONE, web.binding.nonVideoLayout.visibility)
        assertEquals(video, web.binding.videoLayout.getChildAt(0))
        // Showing fullscreen video sets the window's fullscreen flag, and hiding clears it below.
        assertTrue(web.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)

        view.webChromeClient.onHideCustomView()
        assertTrue(hidden)
        assertEquals(View.VISIBLE, web.binding.nonVideoLayout.visibility)
        assertEquals(View.GONE, web.binding.videoLayout.visibility)
        assertEquals(0, web.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @Test
    fun geolocationPromptAsksForLocation() {
        // The browser allows location, so the page gets true, and TedPermission's activity starts
        // to ask for the permission.
        var allowed = false
        (view.webChromeClient as WebChromeClient).onGeolocationPermissionsShowPrompt(
            "https://maps.example.com", GeolocationPermissions.Callback { _, allow, _ -> allowed = allow })
        assertTrue(allowed)
        val ask = shadowOf(web.application).nextStartedActivity
        assertEquals(TedPermissionActivity::class.java.name, ask.component!!.className)
    }
}
