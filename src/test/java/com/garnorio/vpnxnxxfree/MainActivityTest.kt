package com.garnorio.vpnxnxxfree

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import com.garnorio.vpnxnxxfree.activity.MainActivity
import com.garnorio.vpnxnxxfree.model.ItemServerItem
import com.garnorio.vpnxnxxfree.utils.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = ItemServerItem("Germany 1", "http://localhost:1/de.png", "client\nremote 127.0.0.1 1194", "user", "pass")

    /** The start: the manifest's launcher activity opens on activity_main; its screen goes to target/start.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun start() {
        PrefsUtils.setServers(server)
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get() as MainActivity
        shadowOf(activity.mainLooper).idle()

        assertEquals("Germany 1", activity.binding.name.text.toString())
        assertEquals(View.VISIBLE, activity.binding.appodealBannerView.visibility)

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
