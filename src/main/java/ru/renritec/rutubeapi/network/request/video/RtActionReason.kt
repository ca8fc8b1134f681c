/*
 * Serializable pair of a reason id and name, both nullable.
 */
package ru.renritec.rutubeapi.network.request.video

import java.io.Serializable

data class RtActionReason(
    val id: Long? = null,
    val name: String? = null,
) : Serializable
