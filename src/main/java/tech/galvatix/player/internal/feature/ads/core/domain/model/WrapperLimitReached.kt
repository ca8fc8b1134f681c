package tech.galvatix.player.internal.feature.ads.core.domain.model

/** error when wrappers nesting depth is more than provided max wrapper limit */
object WrapperLimitReached : AdvertError
