/*
 * An ordered list of ads with one skip-all flag for the whole batch.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal data class AdSequence(val ads: List<Ad>, val skipAll: Boolean)
