/*
 * Routes integer event codes to listeners. subscribe adds a listener under each given code, notify
 * calls each listener in that code's set, unsubscribe removes one listener from every set, and
 * unsubscribeAll drops all of them.
 */
package tech.galvatix.player.internal.core.component

import android.util.SparseArray
import androidx.core.util.valueIterator
import java.io.Serializable
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventListener

internal class EventManager : Serializable {

    private val map = SparseArray<MutableSet<EventListener?>>()

    fun notify(event: Int, data: EventBundle? = null) {
        // Iterates over an array copy, so listeners may change subscriptions while being notified.
        map[event]?.toTypedArray()?.forEach { component ->
            component?.onEvent(event, data)
        }
    }

    fun subscribe(subscriber: EventListener?, vararg events: Int) {
        events.forEach { event ->
            map[event]?.add(subscriber) ?: map.put(event, mutableSetOf(subscriber))
        }
    }

    fun unsubscribe(subscriber: EventListener?) {
        map.valueIterator().forEach { component ->
            component.remove(subscriber)
        }
    }

    fun unsubscribeAll() = map.clear()
}
