package tech.galvatix.player.pub.component

import tech.galvatix.player.pub.view.PlayerController

/**
 * A component that is handed the [PlayerController] when it is registered.
 */
interface PlayerHolder : Component {

    var playerController: PlayerController
}
