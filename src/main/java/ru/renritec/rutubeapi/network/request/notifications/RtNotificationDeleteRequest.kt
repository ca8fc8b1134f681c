/*
 * Describes an authenticated DELETE of one notification, addressed in the path by task id and
 * target id, with the reply typed as RtNotificationDeleteResponse.
 */
package ru.renritec.rutubeapi.network.request.notifications

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtNotificationDeleteRequest(
    private val taskId: Int,
    private val targetId: String,
) : BaseJsonRequest<RtNotificationDeleteResponse>() {

    override fun requestMethod() = METHOD.DELETE
    override fun getTryLaterAllowed() = true
    /**
     * For taskId 7 and targetId "abc" this yields "v2/notifications/7/abc/", trailing slash
     * included.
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
