package ru.eltebex.common_sdk.api

import android.content.Context
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** Makes the HTTP and websocket clients of the chat; each request names the app that sends it. */
class EltebexOkHttpClientFactory(private val appContext: Context) {

    fun create(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .pingInterval(20, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("X-Eltebex-App", appContext.packageName)
                    .build()
            )
        }
        .build()
}
