package tech.galvatix.player.internal.feature.ads.core.domain.model

/** error when VAST does not include required creative */
object NoCreative : AdvertError
