package tech.galvatix.player.internal.core.component

import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.statistic.EventListener

/**
 * A component that also receives internal component events, listed in componentEvents.
 */
internal interface InternalPlayerEventListener : EventListener, Component {

    /**
     * Component events the listener is subscribed to.
     */
    val componentEvents: IntArray

}
