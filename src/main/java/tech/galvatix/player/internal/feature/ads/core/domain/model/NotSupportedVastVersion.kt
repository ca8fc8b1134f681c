package tech.galvatix.player.internal.feature.ads.core.domain.model

/** error when version of VAST document does not match supported one */
object NotSupportedVastVersion : AdvertError
