/*
 * Describes an authenticated PATCH on one notification, using the same task-id and target-id path
 * as the delete request, with the reply typed as RtNotificationReadResponse.
 */
package ru.renritec.rutubeapi.network.request.notifications

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtNotificationReadRequest(
    private val taskId: Int,
    private val targetId: String,
) : BaseJsonRequest<RtNotificationReadResponse>() {

    override fun requestMethod() = METHOD.PATCH
    override fun getTryLaterAllowed() = true
    /**
     * taskId 7 with targetId "abc" gives "v2/notifications/7/abc/", so only the HTTP method tells
     * this call apart from the delete.
     */
    override fun getPath() = buildString {
        append("v2/notifications/")
        append(taskId)
        append('/')
        append(targetId)
        append('/')
    }

    override fun needLogResponseBody() = true
    override val authorizationMode: RtRequestAuthMode = RtRequestAuthMode.REQUIRED
}
