/*
 * Waits for a seek to finish without pausing or drawing anything. The central button is ignored.
 * The next event picks the state: playing, loading or paused, based on the buffering flag or on
 * prevState.
 */
package tech.galvatix.player.internal.feature.controls.state

import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

internal class SeekingState(
    override var handle: StateHandle,
    override var prevState: State?
) : State(handle, prevState) {

    init {
        initState()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)

        with(handle) {
            when (event) {
                // Events PLAY, PAUSE and BUFFERING pass along the state from before seeking, so this state
                // drops out of the chain; events BUFFERING_FINISHED and READY keep it.
                UmaPlayerEvents.PLAY ->
                    state = if (!State.isBuffering) {
                        // Not forced, so it does not call play(). State.isBuffering picks loading
                        // instead.
                        PlayingState(this, prevState)
                    } else {
                        LoadingState(this, prevState)
                    }
                UmaPlayerEvents.BUFFERING_FINISHED, UmaPlayerEvents.READY -> state = when (prevState) {
                    is PlayingState -> PlayingState(this, this@SeekingState, true)
                    is PausedState, is InitialState -> PausedState(this, this@SeekingState)
                    else -> return
                }
                UmaPlayerEvents.PAUSE ->
                    state = PausedState(this, prevState)
                UmaPlayerEvents.BUFFERING ->
                    state = LoadingState(this, prevState)
            }
        }
    }

    override fun onCentralButtonClick() = Unit

    override fun show() = Unit
}
