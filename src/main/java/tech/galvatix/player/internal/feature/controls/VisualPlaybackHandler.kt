/*
 * Two-method contract for pausing and resuming playback, implemented by
 * MobileVisualPlaybackHandler.
 */
package tech.galvatix.player.internal.feature.controls

interface VisualPlaybackHandler {
    fun pause()
    fun play()
}
