/*
 * Describes the GET-style watch history call: the path "video/history/actual/" is joined to the
 * endpoint by the base class, and authorization is ALLOWED, not REQUIRED, and the result parses
 * into RtVideoHistoryResponse.
 */
package ru.renritec.rutubeapi.network.request.history

import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtVideosHistoryRequest(val endpoint: Endpoint)
    : BaseJsonRequest<RtVideoHistoryResponse>() {

    override fun getPath(): String {
        return "video/history/actual/"
    }

    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.ALLOWED
    }
}
