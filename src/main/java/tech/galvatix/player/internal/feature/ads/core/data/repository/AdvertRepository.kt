package tech.galvatix.player.internal.feature.ads.core.data.repository

import okhttp3.Response

/**
 * Fetches the VAST documents and calls the adverts' tracking urls.
 */
internal interface AdvertRepository {

    /** The VAST document at [url], fetched within [timeout] ms, or null. */
    fun callAdXml(url: String, timeout: Long): Response?

    /** Calls a tracking url; the answer is not read. */
    fun callEvent(url: String)
}
