/*
 * Splits ads into an ordered sequence and an unordered buffet. Ads with a non-null sequence number
 * are sorted by it, and the rest keep their input order in buffet.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

internal data class AdPod(
    val sequence: AdSequence,
    val buffet: List<Ad>
) {
    companion object {
        fun fromAdCollection(ads: List<Ad>): AdPod {
            val (sequenced, unsequenced) = ads.partition { ad -> ad.sequence != null }
            val sequences = sequenced.map { ad -> ad.sequence }.toSet()
            // skipAll comes only from the first sequenced ad's first inline, and is false when
            // that is absent.
            val skipAllSupported = sequenced.firstOrNull()
                ?.firstInline
                ?.extensions
                ?.any { it.type == "skipAll" } == true
            // An empty set means no ad was sequenced, giving an empty AdSequence.
            return when {
                sequences.isEmpty() -> AdPod(
                    sequence = AdSequence(ads = sequenced, skipAll = skipAllSupported),
                    buffet = unsequenced
                )

                else -> AdPod(
                    sequence = AdSequence(
                        ads = sequenced.sortedBy { it.sequence },
                        skipAll = skipAllSupported
                    ),
                    buffet = unsequenced
                )
            }
        }
    }
}
