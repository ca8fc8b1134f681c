/*
 * Converts the component-level visible/invisible control events into public CONTROLS_SHOW and
 * CONTROLS_HIDE notifications, sending one only when visibility actually flips. The state starts
 * as hidden, so a first invisible event is silent and the first visible one notifies.
 */
package tech.galvatix.player.internal.feature.controls

import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * Component which notifies that player's controls were showed or hidden.
 */
internal class ControlsVisibilityListenerComponent(
    private val eventManager: EventManager
) : InternalPlayerEventListener {

    private var wasControlVisible: Boolean = false

    // Controls shown / hidden component events
    override val componentEvents: IntArray = intArrayOf(ComponentEvents.VISIBLE_CONTROLS, ComponentEvents.INVISIBLE_CONTROLS)

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            ComponentEvents.VISIBLE_CONTROLS -> {
                onControlsVisibilityChanged(true)
            }
            ComponentEvents.INVISIBLE_CONTROLS -> {
                onControlsVisibilityChanged(false)
            }
        }
    }

    /**
     * Repeated events in the same direction do nothing: visible, visible, invisible sends SHOW
     * then HIDE, once each. The flag is updated right after the notify call, and only when a
     * transition happened.
     */
    private fun onControlsVisibilityChanged(isControlVisibleNow: Boolean) {
        if (!wasControlVisible && isControlVisibleNow) {
            // Controls shown
            eventManager.notify(UmaPlayerEvents.CONTROLS_SHOW)
            wasControlVisible = isControlVisibleNow
        } else if (wasControlVisible && !isControlVisibleNow) {
            // Controls hidden
            eventManager.notify(UmaPlayerEvents.CONTROLS_HIDE)
            wasControlVisible = isControlVisibleNow
        }
    }
}
