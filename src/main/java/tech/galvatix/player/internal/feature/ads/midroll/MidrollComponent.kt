/*
 * Decides, on each playback position change, whether to announce a midroll caption or a midroll
 * start, using the shared list from MidrollResolver. onEvent records the first play position and
 * the cue point time, and tracks when a caption, a midroll, a seek animation or a scrub is in
 * progress. It runs showMidroll only while none of these is in progress. showMidroll sends its
 * result through eventNotifier and updates the isNeedPlaying flags on the shared items.
 */
package tech.galvatix.player.internal.feature.ads.midroll

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.controller.EventNotifier
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager
import tech.galvatix.player.internal.feature.ads.midroll.model.LocalMidroll
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.PlayerController

internal class MidrollComponent(
    private val eventNotifier: EventNotifier
) : PlayerEventListener, InternalPlayerEventListener, PlayerHolder {

    override lateinit var playerController: PlayerController

    /**
     * Set true by a caption or midroll start, a seek tap animation or a scrub, and set false by
     * the matching end or hide event; while true, position changes skip showMidroll.
     */
    private var isMidrollShowing = false
    /**
     * Player time in milliseconds at the first PLAY, lowered whenever playback moves before it;
     * midrolls starting at or before it are not started.
     */
    private var startVideoTime: Long = 0L
    /**
     * When set, a caption is sent only while the player time is still before this cue point time.
     */
    private var timeStartCuePoint: Long? = null
    private var isFirstPlay = true

    private fun showMidroll() {
        var isAdsSending = false
        // The caption pass matches when the whole seconds of player time equal the start minus
        // TIME_CAPTION; for example, start 60 matches any time from 57000 to 57999 ms.
        getMidrollAdverts()?.firstOrNull {
            !it.isSended && it.isNeedPlaying && !playerController.pipMode &&
                (playerController.time / 1000L).toInt() == (it.startTime.toInt() - TIME_CAPTION)
        }?.also {
            val ts = timeStartCuePoint
            if (ts == null) {
                isAdsSending = true
                eventNotifier.notify(ComponentEvents.MIDROLL_CAPTION_SHOW)
            } else if (playerController.time < ts) {
                isAdsSending = true
                eventNotifier.notify(ComponentEvents.MIDROLL_CAPTION_SHOW)
            }
        }

        // The start pass runs only if no caption was sent. It takes a midroll whose start has
        // passed, or one when midrollPending is set, provided it starts after startVideoTime.
        if (!isAdsSending) {
            getMidrollAdverts()?.firstOrNull {
                !it.isSended && it.isNeedPlaying && !playerController.pipMode &&
                    (playerController.time > it.startTime * 1000
                        || AdvertisementManager.midrollPending) && startVideoTime < it.startTime * 1000
            }?.let {
                eventNotifier.notify(ComponentEvents.MIDROLL_START_SHOW)
            }
        }

        // Flags are recomputed after both passes because doing it first would clear isNeedPlaying
        // for a midroll whose start was just crossed, and the start pass could then never match
        // it.
        getMidrollAdverts()?.forEach {
            it.isNeedPlaying = it.startTime * 1000 > playerController.time && it.startTime * 1000 > startVideoTime
        }
    }

    /**
     * These items are shared with MidrollResolver, so the isNeedPlaying changes made here modify
     * that list.
     */
    private fun getMidrollAdverts(): List<LocalMidroll>? = MidrollResolver.localMidrollList

    override val componentEvents: IntArray get() = intArrayOf(
        ComponentEvents.CAPTIONS_CUE_POINT,
        ComponentEvents.CAPTIONS_CUE_POINT_NOT_TIME,
        ComponentEvents.MIDROLL_START_SHOW,
        ComponentEvents.ON_ADVERT_HIDDEN,
        ComponentEvents.HIDE_ADVERT_SURFACE,
        ComponentEvents.MIDROLL_CAPTION_SHOW,
        ComponentEvents.MIDROLL_CAPTION_HIDE,
        ComponentEvents.SEEKING_TAP_ANIMATION_START,
        ComponentEvents.SEEKING_TAP_ANIMATION_END,
        ComponentEvents.START_TRACKING_TOUCH,
        ComponentEvents.STOP_TRACKING_TOUCH,
    )

    override val playerEvents: IntArray get() = intArrayOf(
        UmaPlayerEvents.ON_POSITION_CHANGED,
        UmaPlayerEvents.SEEKING_FINISHED,
        UmaPlayerEvents.PLAY
    )

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.PLAY -> {
                if (isFirstPlay == true) {
                    startVideoTime = playerController.time
                    isFirstPlay = false
                }
            }

            UmaPlayerEvents.ON_POSITION_CHANGED -> {
                if (playerController.time < startVideoTime) {
                    startVideoTime = playerController.time
                }
                if (isMidrollShowing == false) {
                    showMidroll()
                }
            }

            // Keeps the first cue point time until CAPTIONS_CUE_POINT_NOT_TIME clears it.
            ComponentEvents.CAPTIONS_CUE_POINT -> if (timeStartCuePoint == null) {
                timeStartCuePoint = playerController.time
            }

            // MIDROLL_CAPTION_SHOW and MIDROLL_START_SHOW, which showMidroll itself sends, are
            // also in componentEvents.
            ComponentEvents.START_TRACKING_TOUCH, ComponentEvents.SEEKING_TAP_ANIMATION_START, ComponentEvents.MIDROLL_CAPTION_SHOW, ComponentEvents.MIDROLL_START_SHOW -> isMidrollShowing = true

            ComponentEvents.STOP_TRACKING_TOUCH, ComponentEvents.SEEKING_TAP_ANIMATION_END, ComponentEvents.MIDROLL_CAPTION_HIDE -> isMidrollShowing = false

            ComponentEvents.CAPTIONS_CUE_POINT_NOT_TIME -> timeStartCuePoint = null

            ComponentEvents.HIDE_ADVERT_SURFACE, ComponentEvents.ON_ADVERT_HIDDEN -> isMidrollShowing =
                false

            else -> {}
        }
    }

    companion object {
        /**
         * Сдвиг в секундах относительно начала мидролла.
         */
        private const val TIME_CAPTION = 3
    }
}
