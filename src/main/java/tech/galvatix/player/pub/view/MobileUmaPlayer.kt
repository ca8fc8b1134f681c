/*
 * Combines the player holder, the advert holder and control-panel control into one type, and adds
 * access to the player's component list.
 */
package tech.galvatix.player.pub.view

import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.advert.AdvertPlayerHolder

interface MobileUmaPlayer : PlayerHolder, AdvertPlayerHolder, ControlPanelController {
    fun getComponents(): List<Component>
}
