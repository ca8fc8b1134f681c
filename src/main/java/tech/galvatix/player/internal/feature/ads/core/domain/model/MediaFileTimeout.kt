package tech.galvatix.player.internal.feature.ads.core.domain.model

/** error when `MediaFile` loading timed out */
object MediaFileTimeout : AdvertError
