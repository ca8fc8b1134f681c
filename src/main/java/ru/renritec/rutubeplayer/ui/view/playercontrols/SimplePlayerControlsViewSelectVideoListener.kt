/*
 * Forwards close and start clicks from the select-video view to the controls' listener, which
 * implements the same interface. The clicks are dropped while no listener is set.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols

import ru.renritec.rutubeplayer.ui.view.PlayerSelectVideoView

internal class SimplePlayerControlsViewSelectVideoListener(
        private val controls: SimplePlayerControlsView
) : PlayerSelectVideoView.IPlayerSelectVideoListener {
    override fun onSelectVideoCloseClick() {
        controls.listener?.onSelectVideoCloseClick()
    }

    override fun onSelectVideoStartClick() {
        controls.listener?.onSelectVideoStartClick()
    }
}
