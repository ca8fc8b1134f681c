/*
 * Shows the controls once playback finishes: entry hides the progress bar, pauses, sets the button
 * from endScreen and shows the controls permanently. Event SEEKING_FINISHED leads to PausedState.
 * Event PLAY and the central button restart from position 0. Any other event keeps this state.
 */
package tech.galvatix.player.internal.feature.controls.state

import tech.galvatix.player.internal.core.UmaPlayerController
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

internal class EndState(
    override var handle: StateHandle,
    override var prevState: State?
) : State(handle, prevState) {

    init {
        initState()
        with(handle) {
            hideProgressBar()
            playerController.pause()
            // endScreen 0 sets the repeat button and 1 sets the play button; any other value
            // leaves the button as it is.
            when (endScreen) {
                0 -> switchToRepeatButton()
                1 -> switchToPlayButton()
            }
        }
        show()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)

        with(handle) {
            state = when (event) {
                UmaPlayerEvents.SEEKING_FINISHED ->
                    PausedState(this, this@EndState)

                UmaPlayerEvents.PLAY ->
                    PlayingState(this, this@EndState).also {
                        (playerController as? UmaPlayerController)?.seekQuiet(0L)
                    }

                else ->
                    return
            }
        }
    }

    override fun onCentralButtonClick() {
        with(handle) {
            (playerController as? UmaPlayerController)?.run {
                seekQuiet(0L)
                when (endScreen) {
                    1 -> this@with.state = PlayingState(this@with, this@EndState, true)
                    0 -> reload()
                }
            }
        }
    }

    override fun show() {
        handle.showPermanent()
    }

}
