package tech.galvatix.player.internal.feature.ads.core.domain.model

/** error when wrapper resolving timed out */
object WrapperTimeout : AdvertError
