// Plain stand-in for the OpenVPN engine (a device-level VPN service, not rebuilt): it keeps the
// state that OpenVpnApi.startVpn and OpenVPNThread.stop walk through and reports each change to
// the state listeners and as a LocalBroadcastManager "connectionState" broadcast with "state".
package de.blinkt.openvpn.core

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager

enum class ConnectionStatus { LEVEL_CONNECTED, LEVEL_CONNECTING, LEVEL_NOTCONNECTED }

object VpnStatus {
    interface StateListener {
        fun updateState(state: String?, logmessage: String?, localizedResId: Int, level: ConnectionStatus?, intent: Intent?)
        fun setConnectedVPN(uuid: String)
    }

    internal val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<StateListener>()
    private var level = ConnectionStatus.LEVEL_NOTCONNECTED
    private var context: Context? = null

    @JvmStatic
    fun isVPNActive() = level != ConnectionStatus.LEVEL_NOTCONNECTED

    @JvmStatic
    fun addStateListener(listener: StateListener) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeStateListener(listener: StateListener) {
        listeners.remove(listener)
    }

    internal fun report(context: Context, state: String, level: ConnectionStatus, name: String? = null) {
        this.context = context.applicationContext
        this.level = level
        for (listener in listeners.toList()) {
            listener.updateState(state, state, 0, level, null)
            if (name != null) listener.setConnectedVPN(name)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("connectionState").putExtra("state", state))
    }

    internal fun stop() {
        handler.removeCallbacksAndMessages(null)
        context?.let { report(it, "DISCONNECTED", ConnectionStatus.LEVEL_NOTCONNECTED) }
    }
}

object OpenVPNThread {
    @JvmStatic
    fun stop() = VpnStatus.stop()
}
