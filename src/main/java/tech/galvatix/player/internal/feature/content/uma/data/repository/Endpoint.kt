/*
 * Describes one request: its path, how its response is consumed, and optional cached replay (off
 * by default).
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository

import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.NetworkResponse

internal interface Endpoint {
    val path: String
    fun consume(response: NetworkResponse)
    fun consumeCached(): Boolean {
        return false
    }

    interface Callback
}
