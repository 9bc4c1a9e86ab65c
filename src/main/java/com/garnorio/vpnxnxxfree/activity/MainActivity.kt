package com.garnorio.vpnxnxxfree.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.appodeal.ads.Appodeal
import com.bumptech.glide.Glide
import com.garnorio.vpnxnxxfree.App
import com.garnorio.vpnxnxxfree.R
import com.garnorio.vpnxnxxfree.base.BaseActivity
import com.garnorio.vpnxnxxfree.databinding.ActivityMainBinding
import com.garnorio.vpnxnxxfree.utils.PrefsUtils
import com.garnorio.vpnxnxxfree.widget.BaseDialog
import com.yarolegovich.slidingrootnav.SlidingRootNav
import de.blinkt.openvpn.OpenVpnApi
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.OpenVPNThread
import de.blinkt.openvpn.core.VpnStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import spencerstudios.com.bungeelib.Bungee

class MainActivity : BaseActivity<ActivityMainBinding>(), VpnStatus.StateListener {
    private var isButtonClicked = false
    private var slidingNavigation: SlidingRootNav? = null
    private var currentIp: String = ""
    private var booleanConsent = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Thiết lập giao diện màn hình
        setupView()
        //Thiết lập các button trên màn hình
        setupButton()
        getIpAddress()

        // The banner view id is set before initialize and show so BANNER_VIEW has a view to draw
        // into.
        Appodeal.setBannerViewId(R.id.appodealBannerView)

        // Khởi tạo Appodeal
        val appKey = "YOUR_APPODEAL_APP_KEY"
        Appodeal.initialize(this, appKey, Appodeal.BANNER, booleanConsent)
        Appodeal.setBannerCallbacks(AppodealBannerCallbacks(this))

        Appodeal.isLoaded(Appodeal.BANNER)
        // Hiển thị banner quảng cáo
        Appodeal.show(this, Appodeal.BANNER_VIEW)

        // Khởi tạo Interstitial Ad
        Appodeal.initialize(this, appKey, Appodeal.INTERSTITIAL, booleanConsent)
        Appodeal.setInterstitialCallbacks(AppodealInterstitialCallbacks(this))

        Appodeal.isLoaded(Appodeal.INTERSTITIAL)
        Appodeal.isPrecache(Appodeal.INTERSTITIAL)
        // Caching right after initialization lets an interstitial be ready before it is first
        // requested.
        Appodeal.cache(this, Appodeal.INTERSTITIAL)
    }

    private fun setupButton() {
        binding.buttonServer.setOnClickListener { openServer() }
        binding.buttonConnect.setOnClickListener {
            //Kiểm tra xem VPN có đang kết nối không
            if(VpnStatus.isVPNActive()) {
            //Hiển thị một hộp thoại cảnh báo khi người dùng yêu cầu hủy kết nối VPN
            val dialog = BaseDialog(this)
            dialog.setCancelable(true)
            dialog.setTitle(getString(R.string.dialog_disconnect_title))
            dialog.setDescription(getString(R.string.dialog_disconnect_desc))
            dialog.setPositiveButton(getString(R.string.dialog_disconnect_button1)) {
                dialog.dismiss()
                //dừng kết nối VPN khi người dùng nhấn nút "positive"
                OpenVPNThread.stop()
            }
            dialog.setNegativeButton(getString(R.string.dialog_disconnect_button2)) {
                dialog.dismiss()
            }

            dialog.show()
        }
        else {
            //cho biết nút được nhấp
                isButtonClicked = true
            //Kiểm tra xem có Danh sách máy chủ VPN khong
            if(PrefsUtils.containServers())
                toggleVpn()
            else
            //Mở danh sách máy chủ VPN
                openServer()
        }
        }

        binding.buttonBrowser.setOnClickListener { ActivityWeb.open(this, "https://google.com/") }
        binding.rate.setOnClickListener { rate() }
        binding.pp.setOnClickListener {
            val url = getString(R.string.privacy_policy)
            ActivityWeb.open(this, url)
        }
        findViewById<View>(R.id.more).setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.moreapp)))) }

    }

    private fun rate() {
        // The link is built from the running package name, so it points to whichever package this
        // build is installed as.
        val uri = Uri.parse("market://details?id=" + application.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                    or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // The market: link throws ActivityNotFoundException when no store app can open it, so the
        // web store page is opened instead.
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "http://play.google.com/store/apps/details?id=" + application.packageName
                    )
                )
            )
        }
    }

    private fun openServer() {
        serverLauncher.launch(Intent(this, ActivityServer::class.java))
        Bungee.slideLeft(this)
    }

    private fun setupView() {
        //Được sử dụng để gọi đến các thành phần giao diện và cập nhật lại giao diện dựa trên thông tin của Danh sách máy chủ.
        if (PrefsUtils.containServers()) {
            val itemServer = PrefsUtils.getServers()
            binding.name.text = itemServer.name
            //Hiển thị hình ảnh cụ thể của máy chủ được chọn
            Glide.with(this).asBitmap().load(itemServer.flag).into(binding.flag)
        }
    }

    private fun toggleVpn() {
        //Dừng VPN nếu đang hoạt động, nếu không thì kết nối VPN.
        try {
            if (VpnStatus.isVPNActive()) {
                OpenVPNThread.stop()
            } else {
                connectVpn()
            }
        } catch (e: Exception) {
            // If checking the VPN state throws, this falls back to connecting.
            connectVpn()
        }
    }

    private fun connectVpn() {
        //Cho phép bạn khởi tạo và chuẩn bị thông tin cần thiết để kết nối tới máy chủ VPN.
        val intent = VpnService.prepare(this)
        // A non-null intent means the user has not yet granted VPN permission, so the system
        // consent screen is shown and vpnResultLauncher starts the VPN only on RESULT_OK. A null
        // intent means permission is already held.
        if (intent != null) {
            vpnResultLauncher.launch(intent)
        } else if (PrefsUtils.containServers()) {
            startVpn()
        } else openServer()
    }

    private fun startVpn() {
        //Được sử dụng để bắt đầu phiên kết nối VPN.
        val itemServer = PrefsUtils.getServers()

        App.log(itemServer.username)
        // Spaces are stripped from the username and password before they are handed to OpenVPN.
        OpenVpnApi.startVpn(
            this, itemServer.config, itemServer.name,
            itemServer.username.replace(" ", ""),
            itemServer.password.replace(" ", "")
        )
    }

    override fun updateState(
        state: String?,
        logmessage: String?,
        localizedResId: Int,
        level: ConnectionStatus?,
        intent: Intent?
    ) {
        CoroutineScope(Dispatchers.Main).launch {
        }
    }

    /**
     * The launcher is registered in a property initializer so registration happens before the
     * activity is started, which the Activity Result API requires.
     */
    private val serverLauncher =
        //khởi chạy một màn hình máy chủ (Server) và lấy kết quả từ màn hình đó.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                result: ActivityResult ->
            //Kiểm tra xem kết quả trả về từ màn hình máy chủ (Server) có mã RESULT_OK (mã kết quả thành công) hay không.
            if (result.resultCode == Activity.RESULT_OK) {
                isButtonClicked = true
                setupView()
                connectVpn()
            }
        }

    private var vpnResultLauncher =
        //Được sử dụng để xử lý kết quả khi người dùng xác nhận hoặc từ chối quyền kết nối VPN trong ứng dụng.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) startVpn() else App.toast("Permission Deny !! ")
        }

    override fun setConnectedVPN(uuid: String) {}

    override fun onResume() {
        //Sự kiện OnResume xảy ra khi ứng dụng được tải lại hoặc quay trở lại từ một ứng dụng khác
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, IntentFilter("connectionState"))
        VpnStatus.addStateListener(this)
        super.onResume()
    }

    override fun onPause() {
        //Được gọi khi ứng dụng bị tạm dừng hoặc chuyển sang cửa sổ khác. Khi OnPause xảy ra, thông thường là thời điểm tốt để lưu trữ dữ liệu cần thiết để tiếp tục sau khi ứng dụng được tải lại hoặc quay trở lại từ một ứng dụng khác.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        VpnStatus.removeStateListener(this)
        super.onPause()
    }

    /**
     * Khởi chạy một Broadcast Receiver để theo dõi và cập nhật trạng thái kết nối VPN.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        //Khi ứng dụng nhận được một Broadcast từ bộ đệm OpenVPN. Broadcast chứa thông tin về trạng thái kết nối VPN.
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // The !! makes a missing "state" extra throw, which the catch below swallows,
                // leaving the screen unchanged.
                val state = intent.getStringExtra("state")!!
                setStatus(state)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            try {
                val byteIn = intent.getStringExtra("byteIn")
                val byteOut = intent.getStringExtra("byteOut")
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    private fun setStatus(connectionState: String) {
        //Thay đổi giao diện người dùng dựa trên trạng thái VPN
        if (connectionState == "DISCONNECTED") {
            getIpAddress()
            binding.circleBlur.visibility = View.GONE
            binding.buttonConnect.stopRippleAnimation()
            binding.on.visibility = View.GONE
        } else if (connectionState == "CONNECTED") {
            binding.circleBlur.visibility = View.VISIBLE
            binding.buttonConnect.stopRippleAnimation()
            binding.on.visibility = View.VISIBLE
            getIpAddressConnected()
        } else {
            binding.buttonConnect.startRippleAnimation()
        }
    }

    private fun getIpAddressConnected() {
        AndroidNetworking.get("https://checkip.amazonaws.com/")
            .setPriority(Priority.HIGH)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    // Keeps asking until the reported address differs from the one stored before
                    // connecting, so currentIp ends up holding the address seen after the tunnel
                    // came up; an unchanged answer triggers another request.
                    if (currentIp != response) {
                        currentIp = response
                    } else {
                        getIpAddressConnected()
                    }
                }

                override fun onError(anError: ANError) {
                    App.log(anError.message.toString())
                    // A failed lookup is retried straight away, with no limit on attempts.
                    getIpAddressConnected()
                }
            })
    }

    private fun getIpAddress() {
        AndroidNetworking.get("https://checkip.amazonaws.com/")
            .setPriority(Priority.HIGH)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {
                    currentIp = response
                }

                override fun onError(anError: ANError) {
                    App.log(anError.message.toString())
                    // Retries on every error until a response arrives; on success the address is
                    // stored with no comparison.
                    getIpAddress()
                }
            })
    }
}
