package tech.galvatix.player.internal.feature.ads.core

import tech.galvatix.player.pub.component.advert.Advert

/**
 * Prepares an advert of the content for playback; the result goes to its prepare callback.
 */
internal interface Advertisement {

    fun prepareAdvert(advert: Advert)
}
