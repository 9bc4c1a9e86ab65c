/*
 * Runs the server list against a real local HTTP backend. Before each test a python3 script
 * starts, and the first line it prints becomes the port in RetrofitClient.baseUrl. After each test
 * the script is killed and any VPN is stopped. Replies arrive on real IO threads and reach views
 * through the main looper, which Robolectric runs only when asked, so waitFor sleeps and idles
 * until its condition holds.
 */
package com.garnorio.vpnxnxxfree

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.garnorio.vpnxnxxfree.activity.ActivityServer
import com.garnorio.vpnxnxxfree.activity.MainActivity
import com.garnorio.vpnxnxxfree.network.RetrofitClient
import de.blinkt.openvpn.core.OpenVPNThread
import de.blinkt.openvpn.core.VpnStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/** The server list and the five backend paths, against the stand-in backend in stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class ServerTest {
    private lateinit var backend: Process

    @Before
    fun startBackend() {
        // Discarding stderr means a full, unread error pipe can never block the script.
        backend = ProcessBuilder("python3", "stubs/backend/server.py", "0")
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        // readLine blocks until the script prints, so no test sends a request before the port is
        // known.
        RetrofitClient.baseUrl = "http://localhost:${backend.inputStream.bufferedReader().readLine()}/"
    }

    @After
    fun stopBackend() {
        backend.destroy()
        if (VpnStatus.isVPNActive()) OpenVPNThread.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        // Fails after ten seconds. Each round sleeps 20 ms for the IO thread, then runs what that
        // thread posted to the main looper.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun chosenServerIsShownAndConnected() {
        ShadowVpnService.setPrepareResult(null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.buttonServer.performClick()
        // The intent main started for a result. It is used below to build ActivityServer and to
        // return its result.
        val open = shadowOf(main).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(ActivityServer::class.java, open.intent).setup().get()
        val list = screen.binding.recyclerViewFree
        // Row 1 is the second server the backend returns, and it exists once the reply has been
        // bound.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("United States 1", row.findViewById<TextView>(R.id.name).text)

        row.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The two activities are built separately, so the result is handed to main by hand.
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, null)
        assertEquals("United States 1", main.binding.name.text.toString())
        // Glide loads the flag on another thread, so the drawable appears later.
        waitFor { main.binding.flag.drawable != null }
        // With consent given, choosing a server also starts the VPN.
        assertTrue(VpnStatus.isVPNActive())
    }

    @Test
    fun unreachableBackendToastsAndLeavesListEmpty() {
        // Killed and waited for, so the port refuses connections before the screen sends its
        // request.
        backend.destroy()
        backend.waitFor()
        val screen = Robolectric.buildActivity(ActivityServer::class.java).setup().get()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The exception's message names the failed connection. If the check fails, the whole toast
        // becomes the assertion message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Failed to connect"))
        // On failure no adapter is ever set.
        assertNull(screen.binding.recyclerViewFree.adapter)
    }

    /**
     * runBlocking lets the test call the API methods directly and in order.
     */
    @Test
    fun backendServesEveryPath() = runBlocking {
        val api = RetrofitClient.apiServices
        assertEquals(BuildConfig.VERSION_CODE, api.getSettings().versionCode)
        assertEquals("127.0.0.1", api.getIp().ip)
        assertNotNull(api.getAds().banner)
        val free = api.getServerFree()
        assertEquals(2, free.size)
        // Each flag is an absolute URL on the same backend, and each config contains a remote
        // line.
        assertTrue(free.all { it.flag.startsWith(RetrofitClient.baseUrl) && it.config.contains("remote ") })
        // Data class equality compares all five fields, so no premium server may equal a free one.
        assertTrue(api.getServerPremium().none { it in free })
    }
}
