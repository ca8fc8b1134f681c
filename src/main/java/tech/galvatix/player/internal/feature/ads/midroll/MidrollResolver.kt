/*
 * Builds the midroll list for MidrollComponent from the advert list and cue points in an
 * EventBundle, stores it in localMidrollList for the component to read, and creates the component
 * only when that list has entries. MIDROLL cue points take precedence over advert start times.
 */
package tech.galvatix.player.internal.feature.ads.midroll

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.ads.midroll.mapper.mapToLocalMidrolls
import tech.galvatix.player.internal.feature.ads.midroll.model.LocalMidroll
import tech.galvatix.player.internal.feature.ads.midroll.model.MidrollAdvert
import tech.galvatix.player.internal.feature.content.uma.domain.model.option.success.Advert
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CuePoint
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras

/**
 * Класс, позволяющий создать компонент [MidrollComponent]
 * по данным о рекламе и cue points.
 */
internal object MidrollResolver {

    /**
     * Overwritten on every getComponent call, and set to null when nothing is found.
     */
    var localMidrollList: List<LocalMidroll>? = null

    fun getComponent(data: EventBundle, componentEventManager: ComponentEventManager): MidrollComponent? {
        val umaAdverts = data.get(EventBundleExtras.ADVERT_MODEL) as? List<*>
        val content = data.get(EventBundleExtras.UMA_CONTENT_PARAMS) as? UmaAdditionalContentParams
        val umaMidrolls = umaAdverts?.map { MidrollAdvert(it as? Advert) }
            ?.filter { it.name == "midroll" && it.start != null && it.start != 0.0 }
        val cuePoints1 = content?.cuePoints
        val cuePoints = cuePoints1?.filter { point: CuePoint ->
            point.chapterType == "MIDROLL" && point.timeSec > 0
        }

        // With usable cue points, the list comes from them plus the first advert named midroll,
        // and it is null if the bundle has no adverts; otherwise adverts named midroll with a
        // nonzero start are used.
        val localList = when {
            !cuePoints.isNullOrEmpty() && cuePoints.firstOrNull() != null -> {
                if (umaAdverts == null || umaAdverts.isEmpty()) {
                    null
                } else {
                    val midroll = umaAdverts.map { it as? Advert }.firstOrNull { it?.name == "midroll" }
                    cuePoints.mapToLocalMidrolls(midroll)
                }
            }

            umaMidrolls != null -> umaMidrolls.mapToLocalMidrolls()
            else -> null
        }

        localMidrollList = localList

        // umaMidrolls is non-null whenever ADVERT_MODEL is a list, even one that is empty after
        // filtering.
        return if (umaMidrolls != null && !localList.isNullOrEmpty()) {
            MidrollComponent(eventNotifier = componentEventManager)
        } else {
            null
        }
    }
}
