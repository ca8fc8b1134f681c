package tech.galvatix.player.internal.feature.ads.core.domain.model

/** error when [Vast] validation fails */
object ValidationError : AdvertError
