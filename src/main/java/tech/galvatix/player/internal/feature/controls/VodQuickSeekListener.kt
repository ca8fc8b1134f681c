/*
 * Relays quick seek callbacks to the VOD panel. A seek sets isSeekHide, hides the panel, blurs its
 * background and seeks relative to the position. Hiding clears the background unless the bottom
 * panel is visible. The start and end checks read the controller's time.
 */
package tech.galvatix.player.internal.feature.controls

import android.view.View

import tech.galvatix.player.internal.feature.seeking.QuickSeekPanel

internal class VodQuickSeekListener(
    private val controlPanel: ControlPanelVod
) : QuickSeekPanel.QuickSeekListener {
    override fun onHide() {
        val isVisible = controlPanel.bottomPanel?.visibility == View.VISIBLE
        if (!isVisible) {
            controlPanel.background = null
        }
        controlPanel.isSeekHide = false
    }

    override fun onSeek(time: Long) {
        controlPanel.isSeekHide = true
        controlPanel.hide(false)
        controlPanel.blurBackground()

        controlPanel.playerController.seekRelative(time)
    }

    override fun isPlayerOnEnd() =  controlPanel.playerController.time >= controlPanel.playerController.duration
    override fun isPlayerOnStart() = controlPanel.playerController.time == 0L
}
