/*
 * Describes an authenticated PATCH on the collection path "v2/notifications/" with no ids, the
 * counterpart of the single PATCH that puts task and target ids in the path.
 */
package ru.renritec.rutubeapi.network.request.notifications

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtNotificationsReadAllRequest : BaseJsonRequest<RtNotificationsReadAllResponse>() {

    override fun requestMethod() = METHOD.PATCH
    override fun getTryLaterAllowed() = true
    override fun getPath() = "v2/notifications/"

    override fun needLogResponseBody() = true
    override val authorizationMode: RtRequestAuthMode = RtRequestAuthMode.REQUIRED
}
