/*
 * Holds the current screen state in one process-wide mutable field and derives orientation flags
 * and an event id from it.
 */
package tech.galvatix.player.internal.core.component.screenstate

internal object ScreenStateResolver {

    var screenState: ScreenState? = null

    /**
     * A null state counts as portrait here, as it does in asEvent.
     */
    val isPortrait: Boolean
        get() = screenState == ScreenState.PORTRAIT || screenState == null

    val isFP: Boolean
        get() = screenState == ScreenState.FULLSCREEN_PORTRAIT

    val isFL: Boolean
        get() = screenState == ScreenState.FULLSCREEN_LANDSCAPE

    val isFullscreen: Boolean
        get() = isFL || isFP

    /** Player event id for the current screen state; portrait is the default. */
    fun asEvent(): Int = when (screenState) {
        ScreenState.FULLSCREEN_PORTRAIT -> 30
        ScreenState.FULLSCREEN_LANDSCAPE -> 31
        else -> 29
    }
}
