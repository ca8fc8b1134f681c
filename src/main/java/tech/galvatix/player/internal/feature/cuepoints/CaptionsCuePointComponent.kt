package tech.galvatix.player.internal.feature.cuepoints

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.controller.EventNotifier
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CaptionsCuePoint
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.PlayerController

/**
 * [CaptionsCuePointComponent] - listen captionsCuePoint time and notify when it is reached
 */
internal class CaptionsCuePointComponent(
    private val captionsCuePoint: CaptionsCuePoint,
    private val eventNotifier: EventNotifier,
) : PlayerEventListener, PlayerHolder, InternalPlayerEventListener {

    override lateinit var playerController: PlayerController

    private var isEventSent: Boolean = false

    private var isShowCuePoint = true

    /**
     * Player time is in milliseconds and timeSec in seconds. For example, timeSec 30 gives 30000L.
     * CAPTIONS_CUE_POINT needs the time reached, the cue point enabled and no send recorded. Earlier times send
     * CAPTIONS_CUE_POINT_NOT_TIME.
     */
    private fun checkCaptionsCuePoint() {
        if (playerController.time >= captionsCuePoint.timeSec * 1000L && !isEventSent && isShowCuePoint) {
            eventNotifier.notify(ComponentEvents.CAPTIONS_CUE_POINT)
            isEventSent = true
        } else {
            // player time is still before the cue point
            if (playerController.time < captionsCuePoint.timeSec * 1000L) {
                isEventSent = false
                eventNotifier.notify(ComponentEvents.CAPTIONS_CUE_POINT_NOT_TIME)
            }
        }
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.SEEKING_FINISHED -> checkCaptionsCuePoint()
            UmaPlayerEvents.ON_POSITION_CHANGED ->checkCaptionsCuePoint()
            // MIDROLL_CAPTION_SHOW and MIDROLL_STOP_SHOW toggle only the reached notification. The before-point notification
            // is unaffected.
            ComponentEvents.MIDROLL_CAPTION_SHOW -> isShowCuePoint = false
            ComponentEvents.MIDROLL_STOP_SHOW -> isShowCuePoint = true
        }
    }

    override val componentEvents: IntArray
        get() = intArrayOf(
            ComponentEvents.MIDROLL_START_SHOW,
            ComponentEvents.MIDROLL_CAPTION_SHOW,
            ComponentEvents.MIDROLL_STOP_SHOW,
        )

    override val playerEvents = intArrayOf(
        UmaPlayerEvents.ON_POSITION_CHANGED,
        UmaPlayerEvents.SEEKING_FINISHED,
    )
}
