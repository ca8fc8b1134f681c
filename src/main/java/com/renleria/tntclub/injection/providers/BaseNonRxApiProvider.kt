/*
 * Builds a Retrofit service on each get() call from a fresh client and the current base URL, with
 * only a Gson converter and no call adapter factories, so only the return types Retrofit supports
 * by default work.
 */
package com.renleria.tntclub.injection.providers

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BaseNonRxApiProvider<T>(
    private val service: Class<T>,
    private val client: Provider<OkHttpClient>,
    private val baseUrlProvider: BaseUrlProvider
) : Provider<T> {

    override fun get(): T {
        return Retrofit.Builder()
            .client(client.get())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrlProvider.get())
            .build().create(service)
    }

}
