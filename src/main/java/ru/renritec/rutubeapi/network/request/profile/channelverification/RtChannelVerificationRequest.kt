/*
 * Asks the server for the account's channel verification state; authorization is required, a
 * try-later reply is permitted, and the response body is kept out of logs. The URL is assembled by
 * hand as the endpoint's scheme and host, a slash, the fixed path, then any query string.
 */
package ru.renritec.rutubeapi.network.request.profile.channelverification

import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtChannelVerificationRequest: BaseJsonRequest<RtChannelVerificationResponse>() {

    override fun getTryLaterAllowed(): Boolean
        = true

    override fun getUrl(endpoint: Endpoint): String {
        val requestParamsString = getRequestParamsString()

        return with(StringBuilder()) {
            append(endpoint.schemeHost)
            append("/")
            append(getPath())
            // A "?" is added only for non-blank params: with "a=1" the URL ends in
            // "verification-channel/?a=1", while null or blank params leave the path unchanged.
            append(if (!requestParamsString.isNullOrBlank()) "?$requestParamsString" else "")
            toString()
        }
    }


    override fun needLogResponseBody(): Boolean = false

    override val authorizationMode: RtRequestAuthMode = RtRequestAuthMode.REQUIRED

    override fun getPath(): String = "multipass/api/accounts/verification-channel/"
}
