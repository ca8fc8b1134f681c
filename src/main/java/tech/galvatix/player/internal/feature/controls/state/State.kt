/*
 * Drives the player controls as a state machine. Each concrete State handles player and component
 * events in onEvent and moves on by assigning a new State to handle.state, passing itself as
 * prevState. The companion flags isBuffering and isPlaying are shared by every State instance, so
 * they carry over each transition. Entering picture-in-picture wraps the handle in an
 * InvisibleStateHandle, and later READY, PREROLL_SKIP, PLAY or exit events unwrap it before
 * showing controls.
 */
package tech.galvatix.player.internal.feature.controls.state

import tech.galvatix.player.internal.core.UmaPlayerController
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

internal abstract class State(
    handle: StateHandle,
    protected open var prevState: State? = null
) {

    /**
     * Companion fields live on the class, not on each state, so every State subclass reads and
     * writes the same buffering and playing values.
     */
    protected companion object {
        var isBuffering = false
        var isPlaying = false
    }

    private var isSettingsMenuOpen = false
    protected var isInPipMode = false
    protected var playWhenReady = false

    protected open var handle: StateHandle = handle

    protected inline fun <reified T : State> isTypedState(): Boolean = this is T

    /**
     * Assigns only when the new state's class differs from this object's class, so a state never
     * replaces itself with another instance of its own type.
     */
    private fun setUniqueState(state: State) {
        if (state::class != this::class) handle.state = state
    }

    /**
     * Copies the PiP flag from the previous state and clears that state's own prevState, so each
     * state keeps at most one back reference. isPlaying becomes true for PlayingState, false for
     * PausedState, and is left unchanged for any other state.
     */
    protected fun initState() {
        prevState?.let {
            isInPipMode = it.isInPipMode
            it.prevState = null // clean reference to prev state
        }
        isPlaying = when (this) {
            is PlayingState -> true
            is PausedState -> false
            else -> isPlaying
        }
    }

    open fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            // player
            UmaPlayerEvents.IDLE -> if (handle.state !is LoadingState) handle.state = LoadingState(handle, this)
            UmaPlayerEvents.FINISH -> handle.state = EndState(handle, this)
            UmaPlayerEvents.BUFFERING -> isBuffering = true
            UmaPlayerEvents.BUFFERING_FINISHED -> isBuffering = false

            // seek
            UmaPlayerEvents.SEEKING -> {
                handle.hideCentralButton(false)
                if (!isTypedState<SeekingState>()) setUniqueState(SeekingState(handle, this))
            }
            ComponentEvents.START_TRACKING_TOUCH -> handle.state = SeekByBarState(handle, this)

            // settings menu
            ComponentEvents.QUALITY_BUTTON_PRESSED, ComponentEvents.SUBTITLE_BUTTON_PRESSED -> isSettingsMenuOpen = true
            ComponentEvents.MENU_HIDDEN_DUE_TO_ITEM_SELECTION -> isSettingsMenuOpen = false

            // visibility
            ComponentEvents.ON_SINGLE_TAP_SCREEN -> {
                // While any controls are visible (non-zero mask) a tap hides them. Otherwise a tap
                // with the settings menu flagged open only clears that flag, and any other tap
                // shows the controls.
                if (handle.visibilityMask != 0) handle.hide()
                else if (isSettingsMenuOpen) isSettingsMenuOpen = false
                else show()
            }
            UmaPlayerEvents.READY -> {
                if (!isInPipMode) {
                    (handle as? InvisibleStateHandle)?.handle?.blurBackground() ?: return
                }
            }
            ComponentEvents.PREROLL_SKIP -> {
                if (!isInPipMode) {
                    // An unwrapped handle makes this return, so blurBackground and show run only
                    // when the controls were hidden behind an InvisibleStateHandle.
                    handle = (handle as? InvisibleStateHandle)?.handle ?: return
                    handle.blurBackground()
                    show()
                }
            }
            UmaPlayerEvents.PLAY -> {
                // While AdvertisementManager is initialized, PLAY leaves the handle wrapped and
                // the controls hidden.
                if (!AdvertisementManager.isInitialized && !isInPipMode) {
                    handle = ((handle as? InvisibleStateHandle)?.handle ?: return)
                    show()
                }
            }
            // picture-in-picture mode change
            ComponentEvents.ON_PIP_MODE_CHANGED -> {
                // Only a literal true under key PIP_MODE enters PiP. Null data or any other value takes
                // the exit branch.
                if (data?.get(EventBundleExtras.PIP_MODE) == true) {
                    isInPipMode = true
                    handle.hideProgressBar()
                    handle.hide()
                    // The progress bar and controls are hidden through the real handle before
                    // wrapping, since calls made after this point go to the wrapper.
                    handle = InvisibleStateHandle(handle)
                } else {
                    isInPipMode = false
                    // If the handle was never wrapped, the method returns here and show is
                    // skipped, although isInPipMode is already false.
                    handle = ((handle as? InvisibleStateHandle)?.handle ?: return)
                    show()
                }
            }
            // switch state according to the player's playWhenReady
            UmaPlayerEvents.RENEWAL -> {
                (handle.playerController as? UmaPlayerController)
                    ?.playWhenReady
                    ?.let {
                        // Runs only when the controller is an UmaPlayerController with a non-null
                        // playWhenReady. For example, true gives PlayingState with its third
                        // argument true, and false gives PausedState.
                        handle.state =
                            if (it) PlayingState(handle, this, true)
                            else PausedState(handle, this)
                    }
            }
        }
    }

    abstract fun show()
    abstract fun onCentralButtonClick()
}
