/*
 * Active while the user drags the seekbar: entry pauses, and event SEEKING is ignored. Event
 * STOP_TRACKING_TOUCH seeks and returns to playing or paused, depending on prevState. Every other
 * event goes to the base handler.
 */
package tech.galvatix.player.internal.feature.controls.state

import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

internal class SeekByBarState(
    override var handle: StateHandle,
    override var prevState: State?
) : State(handle, prevState) {

    init {
        initState()
        // Stays paused until event STOP_TRACKING_TOUCH completes the seek.
        handle.playerController.pause()
    }

    override fun onCentralButtonClick() = Unit

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // Event SEEKING is swallowed here and never reaches the base handler.
            UmaPlayerEvents.SEEKING -> Unit
            // This branch does not call super.onEvent either.
            ComponentEvents.STOP_TRACKING_TOUCH -> onStopTrackingTouch(data)
            else -> super.onEvent(event, data)
        }
    }

    private fun onStopTrackingTouch(data: EventBundle?) {
        val fraction = data?.get(EventBundleExtras.SEEK_PROGRESS) as Int
        // Here the progress is read in thousandths: duration 200000 and progress 250 give 50000.
        val seekTo = handle.playerController.duration * fraction / 1000f

        handle.playerController.seek(seekTo.toLong())

        with(handle) {
            // State.isBuffering is shared by all states and is read just after the seek is issued.
            state = if (State.isBuffering) {
                val state = if (prevState is PlayingState) {
                    PlayingState(this, this@SeekByBarState, true)
                } else {
                    PausedState(this, this@SeekByBarState)
                }
                // The inner state is built first, so its init already plays or pauses. On event
                // READY, LoadingState then builds a new state of the same kind.
                LoadingState(this, state)
            } else {
                if (prevState is PlayingState) {
                    PlayingState(this, this@SeekByBarState, true)
                } else {
                    PausedState(this, this@SeekByBarState)
                }
            }
        }
    }

    /**
     * Nothing is redrawn while dragging.
     */
    override fun show() = Unit
}
