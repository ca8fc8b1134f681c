/*
 * Performs synchronous HTTP GETs for VAST XML and tracking events on the calling thread. Each
 * public method checks the URL with URLUtil, then callRequest executes it, yielding only
 * successful responses and null on a bad URL, non-success status or IOException.
 */
package tech.galvatix.player.internal.feature.ads.core.data.repository

import android.webkit.URLUtil
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class AdvertRepositoryImpl(
    private val httpClient: OkHttpClient,
) : AdvertRepository {

    /**
     * The caller must close the returned Response; timeout is in milliseconds.
     */
    override fun callAdXml(url: String, timeout: Long): Response? =
        if (URLUtil.isValidUrl(url)) {
            val request = Request.Builder()
                .url(url = url)
                .build()
            callRequest(request, timeout)
        } else {
            null
        }

    override fun callEvent(url: String) {
        if (URLUtil.isValidUrl(url)) {
            val request = Request.Builder()
                .url(url = url)
                .build()
            // For an event only delivery matters, so the response is closed at once.
            callRequest(request)?.close()
        }
    }

    private fun callRequest(request: Request, vastTimeout: Long? = null): Response? =
        try {
            // With a timeout, a one-off client applies it to all four phases; otherwise the shared
            // httpClient is used.
            val client = if (vastTimeout != null) getVastHttpClient(vastTimeout) else null
            val response = (client?:httpClient).newCall(request).execute()
            if (response.isSuccessful) response else { response.close(); null }
        } catch (exception: IOException) {
            null
        }

    /**
     * Устанавливаем значение таймаута для всех - connect, read, write, call.
     */
    private fun getVastHttpClient(timeout: Long): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
            .readTimeout(timeout, TimeUnit.MILLISECONDS)
            .writeTimeout(timeout, TimeUnit.MILLISECONDS)
            .callTimeout(timeout, TimeUnit.MILLISECONDS)
            .build()

}
