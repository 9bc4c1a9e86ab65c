/*
 * Stores one server at most, under a single key.
 */
package com.garnorio.vpnxnxxfree.utils

import android.content.Context
import com.garnorio.vpnxnxxfree.App
import com.garnorio.vpnxnxxfree.model.ItemServerItem
import com.google.gson.Gson

/** Keeps the chosen server, as JSON, in the app's shared preferences. */
object PrefsUtils {
    private const val SERVER = "server"
    /**
     * This is a getter, so it needs App.instance and throws if read before App.onCreate.
     */
    private val prefs get() = App.instance.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    fun containServers() = prefs.contains(SERVER)

    /**
     * getString gives null when SERVER is absent, so call containServers first.
     */
    fun getServers(): ItemServerItem = Gson().fromJson(prefs.getString(SERVER, null), ItemServerItem::class.java)

    fun setServers(server: ItemServerItem) {
        // apply updates memory at once and writes to disk later. The new JSON replaces the old
        // server.
        prefs.edit().putString(SERVER, Gson().toJson(server)).apply()
    }
}
