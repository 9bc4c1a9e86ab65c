/*
 * Keeps the running Application in instance from onCreate on, so code holding no Context can log
 * under the tag App and show short toasts.
 */
package com.garnorio.vpnxnxxfree

import android.app.Application
import android.util.Log
import android.widget.Toast

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /**
         * Reading this before onCreate has run throws rather than giving null, and private set
         * leaves onCreate as its only writer.
         */
        lateinit var instance: App
            private set

        fun log(message: String) {
            Log.d("App", message)
        }

        fun toast(message: String) {
            Toast.makeText(instance, message, Toast.LENGTH_SHORT).show()
        }
    }
}
