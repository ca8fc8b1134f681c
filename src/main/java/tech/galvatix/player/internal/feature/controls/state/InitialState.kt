/*
 * Starting state of the controls: it hides them and, through the handle wrapper, keeps later
 * states hidden until event READY finds neither auto play nor picture-in-picture. A seekbar
 * release before playback only stores a start position. Event PLAY or a double tap applies that
 * position and then moves to PlayingState.
 */
package tech.galvatix.player.internal.feature.controls.state

import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

internal class InitialState(
    override var handle: StateHandle,
    autoPlay: Boolean
) : State(handle, null) {
    /**
     * Holds the pending seek target set by event STOP_TRACKING_TOUCH; it is null once applied or
     * if no drag happened.
     */
    private var startPosition: Long? = null

    init {
        initState()
        playWhenReady = autoPlay
        handle.hide(false)
        // From here on, show calls go to a no-op wrapper, so states built from this handle stay
        // hidden until event READY restores the real one.
        handle = InvisibleStateHandle(handle)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)

        when (event) {
            UmaPlayerEvents.READY -> {
                when {
                    // With auto play or picture-in-picture the wrapper stays in place, so the
                    // PlayingState that follows inherits the hidden handle.
                    playWhenReady || isInPipMode -> return
                    else -> {
                        // Restore the visible handle before showing the controls
                        (handle as? InvisibleStateHandle)?.handle?.let { handle = it }
                        handle.showPermanent()
                    }
                }
            }

            // Event PLAY builds PlayingState without forcing play. A double tap forces it.
            UmaPlayerEvents.PLAY -> {
                seekToStartPosition()
                handle.state = PlayingState(handle, this)
            }
            ComponentEvents.ON_DOUBLE_TAP_SCREEN -> {
                seekToStartPosition()
                handle.state = PlayingState(handle, this, true)
            }
            ComponentEvents.STOP_TRACKING_TOUCH -> saveStartPosition(data)
        }
    }

    private fun seekToStartPosition() {
        // Seeks only when a position was stored, then clears it so it is applied once.
        startPosition?.let { handle.playerController.seek(it) }
        startPosition = null
    }

    private fun saveStartPosition(data: EventBundle?) {
        // Here the progress is read as a percentage: duration 200000 and progress 25 give 50000.
        val fraction = data?.get(EventBundleExtras.SEEK_PROGRESS) as Int
        startPosition = (handle.playerController.duration * fraction / 100f).toLong()
    }

    override fun onCentralButtonClick() {
        // This path skips any stored start position.
        handle.state = PlayingState(handle, this@InitialState, true)
    }

    override fun show() {
        handle.showWithTimeout(false)
    }
}
