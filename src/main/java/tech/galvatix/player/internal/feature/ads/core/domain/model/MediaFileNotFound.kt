package tech.galvatix.player.internal.feature.ads.core.domain.model

/** error when there is no supported `MediaFile` in VAST */
object MediaFileNotFound : AdvertError
