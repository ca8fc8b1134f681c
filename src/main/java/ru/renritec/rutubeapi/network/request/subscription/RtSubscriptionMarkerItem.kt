/*
 * Serializable marker for one subscribed object: content type, object id, type, and last visit and
 * update timestamps kept as strings.
 */
package ru.renritec.rutubeapi.network.request.subscription

import java.io.Serializable

data class RtSubscriptionMarkerItem(
    val content_type_id: Int? = null,
    val content_type_model: String? = null,
    val object_id: String? = null,
    val type: String? = null,
    val last_visit_ts: String? = null,
    val last_updated_ts: String? = null
) : Serializable
