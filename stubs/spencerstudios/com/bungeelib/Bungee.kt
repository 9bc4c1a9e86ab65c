// Stand-in for the Bungee transition library (not served here): slideLeft with the platform's
// own slide animations.
package spencerstudios.com.bungeelib

import android.app.Activity
import android.content.Context

object Bungee {
    @JvmStatic
    fun slideLeft(context: Context) {
        (context as? Activity)?.overridePendingTransition(
            android.R.anim.slide_in_left, android.R.anim.slide_out_right
        )
    }
}
