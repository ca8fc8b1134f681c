/*
 * Authorized-if-possible GET request for subscription markers at a v2 path, with authorization
 * mode ALLOWED, try-later allowed and response body logging turned on.
 */
package ru.renritec.rutubeapi.network.request.subscription

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtSubscriptionMarkerRequest : BaseJsonRequest<RtSubscriptionMarkerResponse>() {
    override fun getPath(): String = "v2/subscription/markers/"

    override fun requestMethod() = METHOD.GET

    override fun getTryLaterAllowed() = true

    override val authorizationMode = RtRequestAuthMode.ALLOWED

    override fun needLogResponseBody(): Boolean = true
}
