/*
 * Controls during playback: entry sets the pause button, hides the progress bar and, if allowed by
 * the lifecycle, starts the player when forcePlay is set. A double tap, event PAUSE or the central
 * button lead to PausedState. Event BUFFERING leads to LoadingState and event FINISH to EndState;
 * both keep this state as prevState, so LoadingState resumes playing afterwards.
 */
package tech.galvatix.player.internal.feature.controls.state

import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

internal class PlayingState(
    override var handle: StateHandle,
    override var prevState: State?,
    forcePlay: Boolean = false
) : State(handle, prevState) {

    init {
        initState()
        with(handle) {
            onPlayState()
            // Playback is blocked only after lifecycle event ON_STOP without background playback;
            // then even forcePlay ends in a pause.
            if (isPlaybackPermitted()) {
                if (forcePlay) {
                    playerController.play()
                }
            } else {
                playerController.pause()
            }
        }
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)

        with(handle) {
            when (event) {

                ComponentEvents.ON_DOUBLE_TAP_SCREEN, UmaPlayerEvents.PAUSE ->
                    state = PausedState(this, this@PlayingState)
                // Event PLAY refreshes the buttons and visibility without replacing the state.
                UmaPlayerEvents.PLAY -> onPlayState()
                UmaPlayerEvents.BUFFERING -> state = LoadingState(this, this@PlayingState)
                UmaPlayerEvents.FINISH -> state = EndState(this, this@PlayingState)
            }
        }
    }

    override fun onCentralButtonClick() = with(handle) {
        state = PausedState(this, this@PlayingState)
    }

    override fun show() {
        handle.showWithTimeout()
    }

    private fun isPlaybackPermitted(): Boolean {
        // Returns false only when the last lifecycle event was ON_STOP and hasBackgroundPlayback
        // is false.
        return handle.lastLifeCycleEvent != ComponentEvents.ON_STOP || handle.hasBackgroundPlayback
    }

    private fun onPlayState() {
        with(handle) {
            switchToPauseButton()
            hideProgressBar()
            // A visibilityMask of 0 skips the redraw, so the controls stay as they were.
            if (visibilityMask != 0) {
                show()
            }
        }
    }
}
