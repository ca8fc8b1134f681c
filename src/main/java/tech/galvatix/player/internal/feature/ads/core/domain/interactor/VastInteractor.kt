package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.pub.component.advert.Advert

/**
 * Fetches and parses the VAST document of an advert, following its wrappers.
 */
internal interface VastInteractor {

    fun getVast(advert: Advert): VastResult
}
