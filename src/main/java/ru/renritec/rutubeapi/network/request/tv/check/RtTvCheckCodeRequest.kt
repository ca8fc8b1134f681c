/*
 * Exchanges a TV login code for OAuth tokens by POSTing a form to the access-token address on the
 * endpoint's host. The form carries the code, client id and grant type. The reply is typed as
 * RtTvCheckCodeResponse.
 */
package ru.renritec.rutubeapi.network.request.tv.check

import okhttp3.FormBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

internal class RtTvCheckCodeRequest(
    private val code: String,
    private val clientId: String,
    private val grantType: String,
) : BaseJsonRequest<RtTvCheckCodeResponse>() {

    /**
     * Throws on any call, since getUrl builds the whole address itself.
     */
    override fun getPath(): Nothing
        = throw RuntimeException()

    override fun getUrl(endpoint: Endpoint): String {
        return "${endpoint.schemeHost}/oauth2/access_token"
    }

    override fun requestMethod(): METHOD {
        return METHOD.POST
    }

    override fun getBody(): okhttp3.FormBody {
        return FormBody.Builder()
            .add("code", code)
            .add("client_id", clientId)
            .add("grant_type", grantType)
            .build()
    }

}
