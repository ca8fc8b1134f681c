/*
 * Describes an authenticated request whose address the caller supplies whole, with the reply typed
 * as RtNotificationsResponse.
 */
package ru.renritec.rutubeapi.network.request.notifications

import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtNotificationsRequest(val url: String) : BaseJsonRequest<RtNotificationsResponse>() {

    override fun getTryLaterAllowed() = true

    /**
     * Passes url through endpoint.repairUrl, while getPath returns it untouched; with no
     * requestMethod override here, the base class's default method applies.
     */
    override fun getUrl(endpoint: Endpoint): String {
        return endpoint.repairUrl(url)
    }

    override fun needLogResponseBody() = true
    override val authorizationMode: RtRequestAuthMode = RtRequestAuthMode.REQUIRED
    override fun getPath(): String
        = url
}
