package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * error when the ad duration is unexpected
 */
object UnexpectedDuration : AdvertError
