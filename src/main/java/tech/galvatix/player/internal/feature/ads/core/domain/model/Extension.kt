package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * A VAST `<Extension>` of a supported [ExtensionsType]: its type and content.
 */
internal data class Extension(val type: String, val data: String)
