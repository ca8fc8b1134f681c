package tech.galvatix.player.internal.feature.cuepoints

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.EventNotifier
import tech.galvatix.player.internal.feature.content.uma.domain.model.track.CaptionsCuePoint
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.statistic.EventBundle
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
     * 10027 needs the time reached, the cue point enabled and no send recorded. Earlier times send
     * 10049.
     */
    private fun checkCaptionsCuePoint() {
        if (playerController.time >= captionsCuePoint.timeSec * 1000L && !isEventSent && isShowCuePoint) {
            eventNotifier.notify(10027)
            isEventSent = true
        } else {
            // player time is still before the cue point
            if (playerController.time < captionsCuePoint.timeSec * 1000L) {
                isEventSent = false
                eventNotifier.notify(10049)
            }
        }
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            8 -> checkCaptionsCuePoint()
            17 ->checkCaptionsCuePoint()
            // 10056 and 10059 toggle only the reached notification. The before-point notification
            // is unaffected.
            10056 -> isShowCuePoint = false
            10059 -> isShowCuePoint = true
        }
    }

    override val componentEvents: IntArray
        get() = intArrayOf(
            10058,
            10056,
            10059,
        )

    override val playerEvents = intArrayOf(
        17,
        8,
    )
}
