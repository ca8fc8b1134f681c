package tech.galvatix.player.internal.feature.ads.core.data.repository

/**
 * Calls the error urls of a VAST document.
 */
internal interface VastErrorRepository {

    fun callUrls(urls: List<String>)
}
