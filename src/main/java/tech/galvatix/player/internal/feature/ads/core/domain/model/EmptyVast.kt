package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Используется для кейсов, когда прочитали пустой VAST.
 */
internal object EmptyVast : AdvertError
