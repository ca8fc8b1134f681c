package tech.galvatix.player.internal.core.component.controller

import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.config.BaseUmaConfig

/**
 * General abstraction for every [Component] controller
 *
 */
internal interface ComponentController {

    /**
     * Register external and/or UMA [Component]s
     *
     * @param externalComponents - a [List] of external components
     */
    fun registerComponents(config: BaseUmaConfig, externalComponents: List<Component>)
}
