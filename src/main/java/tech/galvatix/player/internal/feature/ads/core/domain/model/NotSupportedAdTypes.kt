package tech.galvatix.player.internal.feature.ads.core.domain.model

/** error when ad types are not supported */
object NotSupportedAdTypes : AdvertError
