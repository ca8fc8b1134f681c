package tech.galvatix.player.internal.feature.controls

import tech.galvatix.player.pub.component.Component

/**
 * A control panel component that can be shown or hidden as the player's controls are.
 */
interface ControlPanel : Component {

    fun setVisible(visible: Boolean)
}
