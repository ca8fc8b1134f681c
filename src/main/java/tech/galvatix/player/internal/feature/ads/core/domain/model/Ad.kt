package tech.galvatix.player.internal.feature.ads.core.domain.model

import tech.galvatix.player.internal.feature.ads.core.presentation.model.AdvertStat
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiAdvert

internal class Ad(
    val id: String?,
    val sequence: Int?,
    val inLine: InLine?,
    val wrapper: Wrapper?
) {
    /**
     * Joins this inline's stat with those gathered through the wrapper chain, dropping nulls.
     */
    private fun collectAdvertStats(): List<AdvertStat> {
        val adStat = inLine?.getAdvertStat()
        val wrapperStats = wrapper?.collectAdvertStats()
        return when (wrapperStats) {
            null -> listOf(adStat)
            else -> listOf(listOf(adStat), wrapperStats).flatten()
        }
            .filterNotNull()
    }

    /**
     * Flattens the resolved wrapper chain into a list of ads, merging each wrapper's
     * tracking events and impressions into the inline ads that follow it.
     */
    fun deepExpand(): List<Ad> {
        // Only wrappers whose document was resolved expand. Anything else returns just this ad.
        wrapper?.resolvedVast?.let { resolvedVast ->
            val ads = listOf(this) + resolvedVast.ads.flatMap { ad -> ad.deepExpand() }
            // Each inline ad in the flattened list takes events from this wrapper; nested wrappers
            // merged theirs in their own call. Wrapper ads stay in the result.
            var wrapper: Ad? = null
            ads.forEach { ad ->
                if (ad.wrapper != null) {
                    wrapper = this
                } else {
                    ad.inLine?.let { inLine ->
                        val creative = inLine.creatives.firstOrNull()
                        val wrapperCreative = wrapper?.wrapper?.creatives?.firstOrNull()
                        // Only each side's first creative is merged, with the wrapper's events
                        // after the inline's own. Lists are reassigned in place, so repeated calls
                        // append again.
                        creative?.linear?.trackingEvents = listOf(
                            creative?.linear?.trackingEvents,
                            wrapperCreative?.linear?.trackingEvents
                        ).filterNotNull().flatten()
                        inLine.impression = listOf(
                            inLine.impression,
                            wrapper?.wrapper?.impression
                        ).filterNotNull().flatten()
                    }
                }
            }
            return ads
        }
        return listOf(this)
    }

    fun getUiAdvert(advertStat: AdvertStat, widthVideo: Int, timeout: Double): UiAdvert? =
        inLine?.toUiAdvert(advertStat, widthVideo, timeout)

    /**
     * Follows the first ad of each resolved wrapper. The result is null if the chain is
     * unresolved.
     */
    val firstInline: InLine? get() = inLine ?: wrapper?.resolvedVast?.firstAd?.firstInline

    val firstInlineAd: Ad? get() = if (inLine != null) this else wrapper?.resolvedVast?.firstAd?.firstInlineAd

    val advertStat: AdvertStat get() = AdvertStat.toJointStat(collectAdvertStats())
}
