// Plain stand-in for the OpenVPN engine (a device-level VPN service, not rebuilt): no tunnel is
// made. startVpn reports a connecting state, then CONNECTED a second later (core/VpnStatus.kt).
package de.blinkt.openvpn

import android.content.Context
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus

object OpenVpnApi {
    @JvmStatic
    fun startVpn(context: Context, config: String, name: String, username: String, password: String) {
        VpnStatus.report(context, "CONNECTING", ConnectionStatus.LEVEL_CONNECTING)
        VpnStatus.handler.postDelayed({
            VpnStatus.report(context, "CONNECTED", ConnectionStatus.LEVEL_CONNECTED, name)
        }, 1000)
    }
}
