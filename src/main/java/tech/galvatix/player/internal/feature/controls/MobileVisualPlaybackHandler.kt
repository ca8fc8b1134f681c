/*
 * Forwards pause and play directly to playerController. The controller must be assigned before
 * either call, or the lateinit property throws.
 */
package tech.galvatix.player.internal.feature.controls

import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.view.PlayerController

internal class MobileVisualPlaybackHandler : VisualPlaybackHandler, Component, PlayerHolder {

    override lateinit var playerController: PlayerController

    override fun pause() {
        playerController.pause()
    }

    override fun play() {
        playerController.play()
    }
}
