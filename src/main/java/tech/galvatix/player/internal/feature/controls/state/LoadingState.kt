/*
 * Controls shown while buffering. Events BUFFERING_FINISHED and READY leave it for a state chosen
 * by the state that came before it. A double tap or event PAUSE lead to PausedState. A single tap
 * only redraws the panel.
 */
package tech.galvatix.player.internal.feature.controls.state

import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

internal class LoadingState(
    override var handle: StateHandle,
    override var prevState: State?
) : State(handle, prevState) {

    init {
        initState()
        show()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)

        with(handle) {
            when (event) {
                ComponentEvents.ON_DOUBLE_TAP_SCREEN -> {
                    state = PausedState(this, this@LoadingState)
                    // PausedState's init has already paused, so this pause() runs a second time.
                    with(playerController) { pause() }
                }

                // A PlayingState before this one resumes with forced play. PausedState or
                // InitialState lead to paused. Any other previous state, for example
                // SeekByBarState, keeps loading.
                UmaPlayerEvents.BUFFERING_FINISHED, UmaPlayerEvents.READY -> when (this@LoadingState.prevState) {
                    is PlayingState -> state = PlayingState(this, this@LoadingState, true)
                    is PausedState, is InitialState -> state = PausedState(this, this@LoadingState)
                    else -> { }
                }
                UmaPlayerEvents.PAUSE -> state = PausedState(this, this@LoadingState)
                // Event ON_SINGLE_TAP_SCREEN redraws the loading panel without leaving the state.
                ComponentEvents.ON_SINGLE_TAP_SCREEN -> show()
            }
        }
    }

    /**
     * The central button is hidden in this state, and a click does nothing.
     */
    override fun onCentralButtonClick() = Unit

    override fun show() {
        handle.run {
            if (this !is InvisibleStateHandle) { // no loading indicator while the controls are hidden
                showPanelWithProgressBarWithTimeout()
                hideCentralButton()
                showProgressBar()
            }
        }
    }
}
