/*
 * Creates a Retrofit service of the given interface on every get() call, reading the OkHttp client
 * and base URL from their providers at that moment.
 */
package com.renleria.tntclub.injection.providers

import com.renleria.tntclub.base.repository.api.RxErrorHandlingCallAdapterFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import javax.inject.Provider

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class BaseApiProvider<T>(
    private val service: Class<T>,
    private val client: Provider<OkHttpClient>,
    private val baseUrlProvider: Provider<String>
) : Provider<T> {

    /**
     * One Gson converter factory is reused by every Retrofit this instance builds.
     */
    private var converterFactory: GsonConverterFactory = GsonConverterFactory.create()

    override fun get(): T {
        // Retrofit consults call adapter factories in the order they are added, so the Rx
        // error-handling adapter sees each return type before the coroutine adapter.
        return Retrofit.Builder()
            .client(client.get())
            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(converterFactory)
            .baseUrl(baseUrlProvider.get()).build()
            .create(service)
    }

}
