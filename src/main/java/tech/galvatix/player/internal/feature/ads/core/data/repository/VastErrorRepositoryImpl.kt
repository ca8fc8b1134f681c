/*
 * Fires VAST error-tracking URLs one after another on the calling thread, skipping any that
 * URLUtil rejects.
 */
package tech.galvatix.player.internal.feature.ads.core.data.repository

import android.webkit.URLUtil
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Implementation of [VastErrorRepository]
 */
internal class VastErrorRepositoryImpl(
    private val httpClient: OkHttpClient,
) : VastErrorRepository {

    override fun callUrls(urls: List<String>) {
        with(urls) {
            // The sequence is lazy, so each request is built just before it is sent.
            this.asSequence()
                .filter { url -> URLUtil.isValidUrl(url) }
                .map { url -> Request.Builder().url(url = url).build() }
                .asIterable()
        }.forEach { request ->
            callRequest(request)
        }
    }

    private fun callRequest(request: Request) {
        try {
            // Responses are closed unread and IOExceptions swallowed, so one failing URL does not
            // stop the rest.
            httpClient.newCall(request).execute().close()
        } catch (exception: IOException) {
            /* ignored*/
        }
    }
}
