/*
 * Routes integer component events to listeners. subscribe records which event codes each listener
 * wants, and notify calls onEvent on every listener whose codes include the event, reporting
 * whether any was called.
 */
package tech.galvatix.player.internal.core.component.controller

import androidx.collection.ArrayMap
import java.io.Serializable
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventListener

internal class ComponentEventManager : EventNotifier, Serializable {

    /**
     * Holds one entry per listener; a null key is allowed but is never called.
     */
    private val eventMapList = ArrayMap<EventListener?, IntArray>()

    override fun notify(@ComponentEvents event: Int): Boolean {
        return notify(event, null)
    }

    fun notify(@ComponentEvents event: Int, data: EventBundle? = null): Boolean {
        eventMapList.filterValues { map ->
            map.contains(event)
        }.keys.map { component ->
            if (component == null) {
                false
            } else {
                component.onEvent(event, data)
                true
            }
        }.run {
            // Returns true only if at least one non-null listener matched, so a match by only a
            // null subscriber gives false.
            return if (this.isNotEmpty()) {
                contains(true)
            } else {
                false
            }
        }
    }

    fun subscribe(subscriber: EventListener?, vararg events: Int) {
        // Replaces any earlier codes for the same listener instead of adding to them.
        eventMapList[subscriber] = events
    }

    fun unsubscribe(subscriber: EventListener?) = eventMapList.remove(subscriber)

    fun unsubscribeAll() = eventMapList.clear()

}
