/*
 * Names a feed item's content type by id, app label and model.
 */
package ru.renritec.rutubeapi.network.request.feed

import java.io.Serializable

data class RtFeedContentType(
    val id: Int? = null,
    val app_label: String? = null,
    val model: String? = null
) : Serializable
