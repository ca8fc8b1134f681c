/*
 * Holds one page of notifications with an unread count and paging fields; the defaults are null,
 * 0, false or 20.
 */
package ru.renritec.rutubeapi.network.request.notifications

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

data class RtNotificationsResponse(
    val results: List<RtNotificationsItem>? = null,
    val unread_count: Int = 0,
    var bell_marker: Boolean? = null,
    var has_next: Boolean = false,
    val next: String? = null,
    val per_page: Int = 20
) : BaseJsonResponse()
