/*
 * Declares Retrofit suspend GET endpoints that fetch settings, IP, ad and server data as model
 * objects.
 */
package com.garnorio.vpnxnxxfree.network

import com.garnorio.vpnxnxxfree.model.ItemAds
import com.garnorio.vpnxnxxfree.model.ItemIpAddress
import com.garnorio.vpnxnxxfree.model.ItemServer
import com.garnorio.vpnxnxxfree.model.ItemSettings
import retrofit2.http.GET

interface ApiServices {

    @GET("settings")
    suspend fun getSettings(): ItemSettings

    @GET("ip")
    suspend fun getIp(): ItemIpAddress

    @GET("admob")
    suspend fun getAds(): ItemAds

    /**
     * Free and premium server lists share the ItemServer response type and differ only in path.
     */
    @GET("server_free")
    suspend fun getServerFree(): ItemServer

    @GET("server_premium")
    suspend fun getServerPremium(): ItemServer
}
