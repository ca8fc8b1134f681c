/*
 * Builds a GET of the account profile whose reply becomes RtMultipassProfileResponse. The response
 * body is kept out of logs, a later retry is allowed, and authorization is allowed but not
 * required.
 */
package ru.renritec.rutubeapi.network.request.multipassprofile

import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtMultipassProfileGetRequest : BaseJsonRequest<RtMultipassProfileResponse>() {

    override fun getPath(): String
        = PATH

    override fun getUrl(endpoint: Endpoint): String {
        // The "?" and parameters are added only when the parameter string is not blank, so no
        // parameters give a bare path.
        return "${endpoint.schemeHost}/${getPath()}${getRequestParamsString().takeIf { it.isNotBlank() }?.let { "?$it" } ?: ""}"
    }

    override fun needLogResponseBody() = false

    override fun getTryLaterAllowed() = true
    override val authorizationMode: RtRequestAuthMode
        get() = RtRequestAuthMode.ALLOWED

    private companion object {
        const val PATH = "multipass/api/accounts/profile/"
    }
}
