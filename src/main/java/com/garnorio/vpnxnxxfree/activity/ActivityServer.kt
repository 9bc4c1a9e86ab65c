/*
 * Lists the free servers fetched from the backend and saves the one tapped. onCreate sets up and
 * shows the Appodeal banner, then loadServers calls the API on an IO coroutine and switches to the
 * main thread for every view change. On success the list gets a ServerAdapter whose row click
 * calls chooseServer. On any exception a toast shows the message and the list keeps no adapter.
 * chooseServer stores the pick through PrefsUtils before finishing, so the opening screen learns
 * the choice from preferences and not from the result.
 */
package com.garnorio.vpnxnxxfree.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appodeal.ads.Appodeal
import com.bumptech.glide.Glide
import com.garnorio.vpnxnxxfree.App
import com.garnorio.vpnxnxxfree.R
import com.garnorio.vpnxnxxfree.base.BaseActivity
import com.garnorio.vpnxnxxfree.databinding.ActivityServerBinding
import com.garnorio.vpnxnxxfree.model.ItemServerItem
import com.garnorio.vpnxnxxfree.network.RetrofitClient
import com.garnorio.vpnxnxxfree.utils.PrefsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The free servers from the backend; a tap chooses one and returns RESULT_OK. */
class ActivityServer : BaseActivity<ActivityServerBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view id goes to the SDK before initialize and show, so the banner is placed in this
        // layout's appodealBannerView.
        Appodeal.setBannerViewId(R.id.appodealBannerView)
        Appodeal.initialize(this, "YOUR_APPODEAL_APP_KEY", Appodeal.BANNER, true)
        Appodeal.setBannerCallbacks(AppodealBannerCallbacks(this))
        Appodeal.show(this, Appodeal.BANNER_VIEW)

        binding.buttonBack.setOnClickListener { finish() }
        loadServers()
    }

    private fun loadServers() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val servers = RetrofitClient.apiServices.getServerFree()
                withContext(Dispatchers.Main) {
                    // Views may only change on the main thread. An empty reply gives an adapter
                    // with no rows.
                    binding.recyclerViewFree.adapter = ServerAdapter(servers) { chooseServer(it) }
                }
            } catch (e: Exception) {
                // A null message falls back to toString, which still names the exception type.
                withContext(Dispatchers.Main) { App.toast(e.message ?: e.toString()) }
            }
        }
    }

    private fun chooseServer(server: ItemServerItem) {
        // The result carries no data Intent, so the choice travels only through preferences and
        // replaces any earlier one.
        PrefsUtils.setServers(server)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Binds item_server rows to a list that never changes after construction, so no change
     * notifications are sent.
     */
    private class ServerAdapter(
        private val servers: List<ItemServerItem>,
        private val onClick: (ItemServerItem) -> Unit
    ) : RecyclerView.Adapter<ServerAdapter.Holder>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val flag: ImageView = view.findViewById(R.id.flag)
            val name: TextView = view.findViewById(R.id.name)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_server, parent, false))

        override fun getItemCount() = servers.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val server = servers[position]
            holder.name.text = server.name
            // Glide fetches the flag from the URL in server.flag asynchronously. Rebinding a
            // recycled row replaces the earlier request for that ImageView.
            Glide.with(holder.itemView).load(server.flag).into(holder.flag)
            holder.itemView.setOnClickListener { onClick(server) }
        }
    }
}
