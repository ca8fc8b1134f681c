package tech.galvatix.player.internal.feature.seeking

import java.util.ArrayDeque

/**
 * Queue witch limited for list.
 *
 * @param limit limit for list elements.
 */
internal class LimitedQueue<T>(
    private val limit: Int
) : ArrayDeque<T>(limit) {

    override val size: Int get() = super.size

    /**
     * Only add checks the limit, and it drops new elements once full instead of evicting old ones.
     */
    override fun add(element: T): Boolean {
        return if (size < limit) {
            super.add(element)
            true
        } else {
            false
        }
    }
}
