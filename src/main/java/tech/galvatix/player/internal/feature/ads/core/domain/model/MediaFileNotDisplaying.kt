package tech.galvatix.player.internal.feature.ads.core.domain.model

/** error when defined `MediaFile` is not displaying */
object MediaFileNotDisplaying : AdvertError
