package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * A single shared AdvertError instance that carries no data.
 */
internal object LinearDisplayError : AdvertError
