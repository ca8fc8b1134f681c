package tech.galvatix.player.internal.feature.cuepoints

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CaptionsCuePoint
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras

/**
 * [CaptionsCuePointResolver] - find cuePoint by chapterType == CAPTIONS
 * and create [CaptionsCuePointComponent]
 */
internal object CaptionsCuePointResolver {
    /**
     * Returns null if key UMA_CONTENT_PARAMS does not hold UmaAdditionalContentParams, the content is live, or no
     * cue point has chapterType "CAPTIONS". Missing Content counts as not live, and only the first
     * CAPTIONS cue point is used.
     */
    fun getComponent(
        data: EventBundle,
        componentEventManager: ComponentEventManager,
    ): CaptionsCuePointComponent? {
        val additionalData = data.get(EventBundleExtras.UMA_CONTENT_PARAMS) as? UmaAdditionalContentParams ?: return null
        val isLive = (data.get(EventBundleExtras.CONTENT) as? Content)?.isLive ?: false
        val cuePoint = additionalData.cuePoints?.find { it.chapterType == "CAPTIONS" }
        val captionCuePoint = cuePoint?.let { CaptionsCuePoint(timeSec = it.timeSec) }
        return if (!isLive && cuePoint != null && captionCuePoint != null)
            CaptionsCuePointComponent(captionCuePoint, componentEventManager)
        else null
    }

    /**
     * Selects the cue point the same way as getComponent, so both agree. The result is its
     * overlayUrl, which may itself be null.
     */
    fun getNextVideoId(data: EventBundle): String? {
        val additionalData = data.get(EventBundleExtras.UMA_CONTENT_PARAMS) as? UmaAdditionalContentParams ?: return null
        val isLive = (data.get(EventBundleExtras.CONTENT) as? Content)?.isLive ?: false
        val cuePoint = additionalData.cuePoints?.find { it.chapterType == "CAPTIONS" }
        val captionCuePoint = cuePoint?.let { CaptionsCuePoint(timeSec = it.timeSec) }
        return if (!isLive && cuePoint != null && captionCuePoint != null)  cuePoint.overlayUrl
        else null
    }
}
