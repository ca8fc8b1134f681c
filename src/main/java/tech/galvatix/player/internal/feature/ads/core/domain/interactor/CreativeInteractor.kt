package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.internal.feature.ads.core.domain.model.Vast

/**
 * Picks the creative of a VAST document that suits the player's size.
 */
internal interface CreativeInteractor {

    fun getAdvertCreativeUrl(vast: Vast, width: Int, height: Int): String?
}
