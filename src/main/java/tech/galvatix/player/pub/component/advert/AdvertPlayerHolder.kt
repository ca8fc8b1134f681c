package tech.galvatix.player.pub.component.advert

import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.view.AdvertPlayerController

/**
 * A component that is handed the [AdvertPlayerController] when it is registered.
 */
interface AdvertPlayerHolder : Component {

    var advertPlayerController: AdvertPlayerController
}
