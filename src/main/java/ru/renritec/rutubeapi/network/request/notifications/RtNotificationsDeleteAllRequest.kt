/*
 * Describes an authenticated DELETE on the collection path "v2/notifications/" itself, with no
 * ids, unlike the per-notification path the single delete builds.
 */
package ru.renritec.rutubeapi.network.request.notifications

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtNotificationsDeleteAllRequest : BaseJsonRequest<RtNotificationsDeleteAllResponse>() {

    override fun requestMethod() = METHOD.DELETE
    override fun getTryLaterAllowed() = true
    override fun getPath() = "v2/notifications/"

    override fun needLogResponseBody() = true
    override val authorizationMode: RtRequestAuthMode = RtRequestAuthMode.REQUIRED
}
