/*
 * Carries status, server time and body; contains is false for a null body.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import java.util.Date

internal class NetworkResponse(
    val code: Int,
    val serverTime: Date?,
    val body: String? = null
) {
    fun contains(str: String): Boolean {
        return body?.contains(str) == true
    }
}
