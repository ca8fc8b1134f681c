package tech.galvatix.player.internal.feature.controls.state

import tech.galvatix.player.pub.statistic.EventBundle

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
                // Events 11, 12 and 16 pass along the state from before seeking, so this state
                // drops out of the chain; events 6 and 10 keep it.
                11 ->
                    state = if (!State.isBuffering) {
                        PlayingState(this, prevState)
                    } else {
                        LoadingState(this, prevState)
                    }
                // Other predecessors leave the state unchanged.
                6, 10 -> state = when (prevState) {
                    is PlayingState -> PlayingState(this, this@SeekingState, true)
                    is PausedState, is InitialState -> PausedState(this, this@SeekingState)
                    else -> return
                }
                12 ->
                    state = PausedState(this, prevState)
                16 ->
                    state = LoadingState(this, prevState)
            }
        }
    }

    /**
     * Clicks and show calls do nothing while seeking.
     */
    override fun onCentralButtonClick() = Unit

    override fun show() = Unit
}
