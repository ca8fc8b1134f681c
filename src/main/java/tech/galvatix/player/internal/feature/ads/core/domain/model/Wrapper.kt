package tech.galvatix.player.internal.feature.ads.core.domain.model

import tech.galvatix.player.internal.feature.ads.core.presentation.model.AdvertStat
import tech.galvatix.player.internal.feature.ads.core.presentation.model.UiExtensionEvent

/**
 * Wrapper element
 *
 * @property adSystem The name of the ad server
 * @property url The URI of the VAST tag to call.
 * @property errors The error must be defined as an array of URIs
 * @property impression The impression must be defined as an array of URIs
 * @property creatives The creatives of this wrapper
 * @property extensions The extensions of VAST object
 *
 * @property resolvedVast An inline Vast received by executing this wrapper request
 */
internal class Wrapper(
    val adSystem: AdSystem,
    val url: String,
    val errors: List<String>?,
    val impression: List<String>,
    val creatives: List<CreativeWrapper>?,
    val extensions: List<Extension>?,
    var resolvedVast: Vast? = null
) {

    /**
     * Collects [AdvertStat] from this wrapper and its possible inner wrappers through [resolvedVast]
     */
    internal fun collectAdvertStats(): List<AdvertStat> {
        // Depth-first order: this wrapper's stat comes first, then each resolved ad's inline stat
        // or nested wrapper stats. Without resolvedVast, the list holds only this wrapper's stat.
        return buildList {
            add(advertStat)
            resolvedVast?.ads?.forEach { ad ->
                ad.inLine?.let { add(it.getAdvertStat()) }
                ad.wrapper?.let { addAll(it.collectAdvertStats()) }
            }
        }
    }

    /**
     * Only the first creative is used. Clicks and UI events are null when it is missing.
     */
    val advertStat: AdvertStat
        get() = AdvertStat(
            creatives?.firstOrNull()?.linear?.videoClick?.clickTracking?.map(VideoClickItem::url),
            impression,
            creatives?.firstOrNull()?.getUiTrackingEvents(),
            extensionEvents,
        )

    /**
     * Only "skipAd" and "addClick" are looked up, in that order. Names without an extension are
     * dropped.
     */
    internal val extensionEvents: List<UiExtensionEvent>
        get() = listOf("skipAd", "addClick")
            .mapNotNull { eventName -> firstExtensionByType(eventName)?.let { UiExtensionEvent(eventName, it) } }

    /**
     * The first extension of that type wins. Returns null when extensions is null or none match.
     */
    internal fun firstExtensionByType(type: String): String? = extensions?.firstOrNull { it.type == type }?.data
}
