package tech.galvatix.player.internal.feature.ads.core.domain.model

/** error when there are no display ads */
object NoDisplayAds : AdvertError
