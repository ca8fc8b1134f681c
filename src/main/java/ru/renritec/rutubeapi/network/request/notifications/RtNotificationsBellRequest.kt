/*
 * Describes an authenticated POST to the fixed bell_marker path; it takes no parameters, so every
 * instance is built the same, and the reply is typed as RtNotificationsBellResponse.
 */
package ru.renritec.rutubeapi.network.request.notifications

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtNotificationsBellRequest : BaseJsonRequest<RtNotificationsBellResponse>() {

    override fun requestMethod() = METHOD.POST
    override fun getTryLaterAllowed() = true
    override fun getPath() = "v2/notifications/bell_marker/"

    override fun needLogResponseBody() = true
    override val authorizationMode: RtRequestAuthMode = RtRequestAuthMode.REQUIRED
}
