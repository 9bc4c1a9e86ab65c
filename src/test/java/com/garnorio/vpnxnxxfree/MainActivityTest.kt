/*
 * Drives MainActivity under Robolectric. The tests cover launch from the manifest, connecting and
 * disconnecting, refused VPN consent, and the rate, more-apps, privacy and GDPR views. Every test
 * stores a fixed server before building the screen. main() also marks VPN consent as given, so
 * buttonConnect starts OpenVPN at once. disconnect runs after each test and stops any VPN left
 * running, so VpnStatus does not carry into the next test. idle runs two seconds of main-looper
 * time so posted view updates happen before the asserts.
 */
package com.garnorio.vpnxnxxfree

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.garnorio.vpnxnxxfree.activity.ActivityWeb
import com.garnorio.vpnxnxxfree.activity.MainActivity
import com.garnorio.vpnxnxxfree.databinding.ActivityGdprBinding
import com.garnorio.vpnxnxxfree.model.ItemServerItem
import com.garnorio.vpnxnxxfree.utils.PrefsUtils
import de.blinkt.openvpn.core.OpenVPNThread
import de.blinkt.openvpn.core.VpnStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A minimal OpenVPN client config. Germany 1 is the name the main screen is expected to show.
     */
    private val server = ItemServerItem("Germany 1", "http://localhost:1/de.png", "client\nremote 127.0.0.1 1194", "user", "pass")

    /** The start: the manifest's launcher activity opens on activity_main; its screen goes to target/start.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun start() {
        // Stored before the activity is built, so a chosen server is there to show from the first
        // frame.
        PrefsUtils.setServers(server)
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent comes from the merged manifest. The cast below fails if the activity
        // it names is not MainActivity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get() as MainActivity
        // Runs posted work so the name and banner views are set before the asserts.
        shadowOf(activity.mainLooper).idle()

        assertEquals("Germany 1", activity.binding.name.text.toString())
        assertEquals(View.VISIBLE, activity.binding.appodealBannerView.visibility)

        val root = activity.window.decorView
        // setup has laid out the decor view. NATIVE graphics mode makes draw write real pixels
        // into the bitmap.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the test's working directory, and the target directory must
        // already exist or opening the stream throws.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @After
    fun disconnect() {
        if (VpnStatus.isVPNActive()) OpenVPNThread.stop()
    }

    /** The main screen with a server chosen and VPN consent given before. */
    private fun main(): MainActivity {
        PrefsUtils.setServers(server)
        // A null prepare result means consent was already given, so connecting opens no consent
        // screen.
        ShadowVpnService.setPrepareResult(null)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * idleFor advances the looper clock, so work posted with delays of up to two seconds also
     * runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun connected() = main().also {
        it.binding.buttonConnect.performClick()
        idle()
    }

    @Test
    fun connectShowsConnected() {
        val activity = main()
        activity.binding.buttonConnect.performClick()
        // The VPN starts within the click, but the on view appears only after posted work runs.
        assertTrue(VpnStatus.isVPNActive())
        assertEquals(View.GONE, activity.binding.on.visibility)
        idle()
        assertEquals(View.VISIBLE, activity.binding.circleBlur.visibility)
        assertEquals(View.VISIBLE, activity.binding.on.visibility)
    }

    @Test
    fun disconnectAsksFirst() {
        val activity = connected()
        activity.binding.buttonConnect.performClick()
        // A click while connected opens a confirmation dialog instead of disconnecting.
        val cancel = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.dialog_disconnect_title), cancel.findViewById<TextView>(R.id.dialogTitle).text)
        // The negative button only closes the dialog, and the VPN stays up.
        cancel.findViewById<View>(R.id.dialogButtonNegative).performClick()
        assertFalse(cancel.isShowing)
        assertTrue(VpnStatus.isVPNActive())

        activity.binding.buttonConnect.performClick()
        // The positive button disconnects, and both views clear after idle.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButtonPositive).performClick()
        idle()
        assertFalse(VpnStatus.isVPNActive())
        assertEquals(View.GONE, activity.binding.circleBlur.visibility)
        assertEquals(View.GONE, activity.binding.on.visibility)
    }

    @Test
    fun refusedConsentDoesNotConnect() {
        val activity = main()
        // Now prepare returns an intent, so the click starts the consent screen for a result.
        ShadowVpnService.setPrepareResult(Intent("consent"))
        activity.binding.buttonConnect.performClick()
        val consent = shadowOf(activity).nextStartedActivityForResult
        // A cancelled consent shows the toast below, trailing space included, and starts no VPN.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_CANCELED, null)
        assertEquals("Permission Deny !! ", ShadowToast.getTextOfLatestToast())
        assertFalse(VpnStatus.isVPNActive())
    }

    @Test
    fun rateFallsBackToStorePage() {
        val activity = main()
        // With checking on, starting an intent that no activity resolves throws. Only the store
        // page, made resolvable by the fake browser below, can open.
        shadowOf(activity.application).checkActivities(true)
        val page = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.garnorio.vpnxnxxfree"))
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(page, browser)
        activity.binding.rate.performClick()
        assertEquals(page.data, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun moreOpensMoreApps() {
        val activity = main()
        activity.binding.more.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(activity.getString(R.string.moreapp), started.dataString)
    }

    @Test
    fun privacyPolicyOpensInBrowser() {
        val activity = main()
        activity.binding.pp.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityWeb::class.java.name, started.component!!.className)
        // The privacy page URL travels in the DATA extra.
        assertEquals(activity.getString(R.string.privacy_policy), started.getStringExtra("DATA"))
    }

    @Test
    fun gdprLayoutBinds() {
        // Checks that the GDPR layout inflates with main's inflater and that its agree button is
        // visible.
        val binding = ActivityGdprBinding.inflate(main().layoutInflater)
        assertEquals(View.VISIBLE, binding.btnAgree.visibility)
    }
}
