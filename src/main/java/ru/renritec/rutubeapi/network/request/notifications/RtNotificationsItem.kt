/*
 * Holds one notification entry with every field nullable and defaulting to null; only was_read is
 * a var, so the read flag can change after construction.
 */
package ru.renritec.rutubeapi.network.request.notifications

import java.io.Serializable

data class RtNotificationsItem(
    val created_ts: String? = null,
    val notification_type: String? = null,
    val target_data: RtNotificationsItemData? = null,
    val target_id: String? = null,
    val target_specifier: String? = null,
    val target_type: String? = null,
    val task_id: Int? = null,
    val user_reason: String? = null,
    val user_reason_id: Int? = null,
    var was_read: Boolean? = null
) : Serializable
