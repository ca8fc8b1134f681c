package ru.renritec.rutubeapi.network.utils

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import okhttp3.OkHttpClient
import ru.renritec.rutubeapi.manager.flippernet.FlipperNet

/** Builds the API's OkHttp clients with the Flipper network plugin watching their traffic. */
object OkHttpClientFactory {

    @JvmStatic
    fun getPatchedOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient =
        builder.addNetworkInterceptor(FlipperOkhttpInterceptor(FlipperNet.getInstance(0).networkFlipperPlugin))
            .build()
}
