/*
 * Ordered UI ads of a pod sequence, with its skipAll flag.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation.model

internal data class UiAdSequence(
    val ads: List<UiAdvert>,
    val skipAll: Boolean
)
