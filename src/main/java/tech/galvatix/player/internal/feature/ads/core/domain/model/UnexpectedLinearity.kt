package tech.galvatix.player.internal.feature.ads.core.domain.model

/** error when the ad linearity is unexpected */
object UnexpectedLinearity : AdvertError
