package tech.galvatix.player.internal.core.component.screenstate

/**
 * How the player is shown: in its place (portrait) or fullscreen in either orientation.
 */
internal enum class ScreenState {
    PORTRAIT,
    FULLSCREEN_PORTRAIT,
    FULLSCREEN_LANDSCAPE
}
