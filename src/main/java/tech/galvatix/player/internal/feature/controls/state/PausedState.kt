/*
 * Controls while paused: entry sets the play button, shows the controls permanently and pauses the
 * player. A double tap or the central button resume with forced play. Event PLAY moves to
 * PlayingState without calling play().
 */
package tech.galvatix.player.internal.feature.controls.state

import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

internal class PausedState(
    override var handle: StateHandle,
    override var prevState: State?
) : State(handle, prevState) {

    init {
        initState()
        with(handle) {
            switchToPlayButton()
            show()
            // Pauses after the controls are updated, so it applies however the state was reached.
            playerController.pause()
        }
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)

        with(handle) {
            // Event ON_DOUBLE_TAP_SCREEN forces play, while event PLAY switches without calling play(). Other
            // events reassign the current state, which changes nothing.
            state = when (event) {
                ComponentEvents.ON_DOUBLE_TAP_SCREEN -> {
                    PlayingState(this, this@PausedState, true)
                }
                UmaPlayerEvents.PLAY -> {
                    PlayingState(this, this@PausedState)
                }
                else -> state
            }
        }
    }

    override fun onCentralButtonClick() {
        // Same transition as a double tap: play() is called even if the player has not started
        // yet.
        handle.state = PlayingState(handle, this@PausedState, true)
    }

    override fun show() {
        handle.showPermanent()
    }
}
