package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.pub.component.advert.Advert

/**
 * Fetches an advert for the player's current size.
 */
internal interface AdvertInteractor {

    fun setVideoSize(width: Int, height: Int)

    suspend fun fetchAdvert(advert: Advert): AdvertResult
}
