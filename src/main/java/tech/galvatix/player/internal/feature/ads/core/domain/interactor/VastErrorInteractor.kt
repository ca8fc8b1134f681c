package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError

/**
 * Reports advert errors to the error urls of the current VAST document.
 */
internal interface VastErrorInteractor {

    fun sendError(error: AdvertError)

    fun setUrls(urls: List<String>)
}
