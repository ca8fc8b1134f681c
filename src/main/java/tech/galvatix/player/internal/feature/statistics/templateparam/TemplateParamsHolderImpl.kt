/*
 * Keeps the shared TemplateParams filled from player events and from the player's current state. A
 * content-loaded event copies content, caption and referer data; a finish event flips the chained
 * flag; an app/device statistics event stores app and device fields; and caption events recompute
 * the subtitle value. Values that change quickly, such as position, timestamps, bitrate and state,
 * are pulled only when actualParams is read, which mutates and returns the same instance.
 */
package tech.galvatix.player.internal.feature.statistics.templateparam

import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorOutput
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParam
import tech.galvatix.player.internal.feature.statistics.utils.StatUtils
import tech.galvatix.player.pub.model.AppDeviceDataStatistic
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.PlayerController

internal class TemplateParamsHolderImpl(
    eventManager: EventManager,
    override val templateParams: TemplateParams,
    private val umaVisitor: UmaPlayerVisitorOutput,
    private val playerPreference: PlayerPreferences,
    private val playerController: PlayerController
) : TemplateParamsHolder {

    override val playerEvents: IntArray = intArrayOf(
        UmaPlayerEvents.CONTENT_LOADED,
        UmaPlayerEvents.FINISH,
        UmaPlayerEvents.APP_DEVICE_DATA_STATISTIC_SENDED
    )

    override val componentEvents: IntArray = intArrayOf(
        ComponentEvents.ON_CAPTIONS_CHANGED,
        ComponentEvents.CAPTION_LOAD_ERROR
    )

    /**
     * Overwritten on each content load. Until then the subtitle value resolves to "empty".
     */
    private var isEnableCaptions = true
    private var isCaptionsEmpty = true

    init {
        // Registers only playerEvents. The caption events in componentEvents are handled by the
        // same onEvent.
        eventManager.subscribe(this, *playerEvents)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // setTemplateParams must run before setSubsParameter, because it refreshes the caption
            // flags that the subtitle value reads.
            UmaPlayerEvents.CONTENT_LOADED -> {
                templateParams.updatePlaybackChained(false)
                setTemplateParams(data)
                setSubsParameter()
            }
            UmaPlayerEvents.FINISH -> templateParams.updatePlaybackChained(true)
            UmaPlayerEvents.APP_DEVICE_DATA_STATISTIC_SENDED -> setAppDeviceParams(data)
            ComponentEvents.CAPTION_LOAD_ERROR,
            ComponentEvents.ON_CAPTIONS_CHANGED -> setSubsParameter()
        }
    }

    /**
     * Each read overwrites fields of the shared templateParams and returns that same object, so
     * any earlier reference sees the new values too.
     */
    override val actualParams: TemplateParams
        get() {
            // Live streams take fts from the last chunk timing, or 0 when StatUtils returns null.
            // VOD uses player time in seconds, e.g. 90500 gives 90.
            val fts: Long = if (templateParams.isLive == true) {
                val lastChunkTimeToCurrentTime = umaVisitor.lastChunkTimeToCurrentTime
                StatUtils.getFts(lastChunkTimeToCurrentTime) ?: 0
            } else {
                (playerController.time / 1000)
            }
            // Stores the raw player time; TemplateParams divides it by 1000 for
            // playback.position_s.
            templateParams.playbackPositionS = playerController.time
            templateParams.fts = fts
            // Wall-clock seconds since the epoch.
            templateParams.vts = (System.currentTimeMillis() / 1000)
            templateParams.profile = umaVisitor.profile
            templateParams.bitrate = umaVisitor.bitrate
            templateParams.bandwidth = umaVisitor.bandwidth
            templateParams.chunkListUrl = umaVisitor.chunkUrl
            templateParams.playbackState = playerController.state
            return templateParams
        }

    override fun setAppDeviceParams(data: EventBundle?) {
        // A missing bundle, or an entry of another type, clears all four fields to null.
        val statistic = data?.get(EventBundleExtras.APP_DV_DATA)
        templateParams.appn = (statistic as? AppDeviceDataStatistic)?.appn
        templateParams.appv = (statistic as? AppDeviceDataStatistic)?.appv
        templateParams.dvid = (statistic as? AppDeviceDataStatistic)?.dvid
        templateParams.dvt = (statistic as? AppDeviceDataStatistic)?.dvt
    }

    override fun setSubsParameter() {
        // Order of precedence: captions disabled, then no captions in the content, then the active
        // caption's title, otherwise "off".
        templateParams.playbackSubs = when {
            !isEnableCaptions -> "disabled"
            isCaptionsEmpty -> "empty"
            else -> playerPreference.activeCaption?.title ?: "off"
        }
    }

    override fun setTemplateParams(data: EventBundle?) {
        val additionalContentParams = (data?.get(EventBundleExtras.UMA_CONTENT_PARAMS)) as? UmaAdditionalContentParams
        // Keeps the referer set at construction unless the bundle supplies a non-null one.
        if (additionalContentParams != null && additionalContentParams.referer != null) {
            templateParams.referer = additionalContentParams.referer
        }
        val content: Content? = umaVisitor.content
        isEnableCaptions = umaVisitor.isEnabledCaptions
        // True when the bundle is absent, holds another type, or has a null or empty caption list.
        isCaptionsEmpty = additionalContentParams?.captions.isNullOrEmpty()

        templateParams.isMutedWhenStart = playerController.isMuted
        templateParams.isPlayWhenReady = umaVisitor.playWhenReady
        // With no content this stores the text "null", because toString is called on a null uri.
        templateParams.playListUrl = content?.uri.toString()
        templateParams.viewerId = umaVisitor.viewerId
        templateParams.profile = umaVisitor.profile
        templateParams.isLive = content?.isLive
        templateParams.videoId = content?.id
    }

    override fun onPlaybackParamsChanged(params: PlaybackParam) {
        // Writes playback_id into the map directly, without waiting for updateParamMap.
        templateParams.updatePlaybackId(params.playbackId)
    }
}
