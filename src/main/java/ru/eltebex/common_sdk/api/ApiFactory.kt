/*
 * Builds a Retrofit service for a base URL, with a client from the OkHttp factory, Gson bodies and
 * RxJava 2 return types.
 */
package ru.eltebex.common_sdk.api

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Makes a Retrofit service for an Eltebex server. */
interface IEltebexApiFactory {
    fun <T> create(baseUrl: String, service: Class<T>): T
}

class ApiFactory(
    private val gson: Gson,
    private val okHttpClientFactory: EltebexOkHttpClientFactory
) : IEltebexApiFactory {

    /**
     * Retrofit needs a base URL ending in a slash, so ".../api" becomes ".../api/"; each call
     * builds a new client.
     */
    override fun <T> create(baseUrl: String, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(okHttpClientFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(service)
}
