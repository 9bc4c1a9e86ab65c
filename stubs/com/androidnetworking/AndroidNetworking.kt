// Stand-in for Fast Android Networking (not served here): the GET-as-string chain that the app
// calls, made over OkHttp; every answer comes back on the main thread.
package com.androidnetworking

import android.os.Handler
import android.os.Looper
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

object AndroidNetworking {
    private val client = OkHttpClient()

    @JvmStatic
    fun get(url: String) = GetRequest(url)

    class GetRequest(private val url: String) {
        // The priority is ignored here, while the library uses it to order its queued requests.
        fun setPriority(priority: Priority) = this

        fun build() = this

        fun getAsString(listener: StringRequestListener) {
            val main = Handler(Looper.getMainLooper())
            client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    main.post { listener.onError(ANError(e.toString(), e)) }
                }

                override fun onResponse(call: Call, response: Response) {
                    val body = response.use { it.body()?.string().orEmpty() }
                    main.post {
                        // A failed status carries its code only in the message, unlike the
                        // library's ANError, which also holds the error code and body.
                        if (response.isSuccessful) listener.onResponse(body)
                        else listener.onError(ANError("HTTP ${response.code()}", null))
                    }
                }
            })
        }
    }
}
