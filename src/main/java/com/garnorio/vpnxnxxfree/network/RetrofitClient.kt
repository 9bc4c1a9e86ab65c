/*
 * Builds the Retrofit service for the backend, with Gson turning JSON replies into the model
 * classes.
 */
package com.garnorio.vpnxnxxfree.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /** The backend; by default the stand-in backend on this machine (README). */
    var baseUrl = "http://localhost:8080/"

    /**
     * Every read builds a new Retrofit and service from baseUrl as it is then. A baseUrl set
     * later, as the tests do, applies to the next call.
     */
    val apiServices: ApiServices
        get() = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiServices::class.java)
}
