/*
 * Wraps a list of ads in a data class with value equality.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal data class AdBuffet(
    val ads: List<Ad>
)
