/*
 * Serializable author record: id, name and avatar address, all nullable.
 */
package ru.renritec.rutubeapi.network.request.video

import java.io.Serializable

data class RtAuthorInfo(
    val id: Int? = null,
    val name: String? = null,
    val avatar_url: String? = null,
) : Serializable
