package tech.galvatix.player.internal.feature.fullscreen

import tech.galvatix.player.internal.core.component.screenstate.ScreenState

/**
 * Receives callbacks of [FullscreenFragment]
 */
internal interface FullscreenFragmentListener {

    /**
     * Called from onDetach, after the orientation requests.
     */
    fun onFragmentClosed()

    /**
     * Called after the fragment is closed, right after [onFragmentClosed]
     */
    fun notifyFragmentClosed()

    /**
     * Called once the surface has been moved into the fullscreen view.
     */
    fun onVisualComponentInjected()

    /**
     * Called on show, hide and rotation.
     */
    fun onChangeOrientation(screenState: ScreenState)
}
