/*
 * Trades a refresh token for fresh tokens by POSTing a form with client id, refresh token and
 * grant type. It posts to the same access-token address that RtTvCheckCodeRequest uses.
 */
package ru.renritec.rutubeapi.network.request.tv.refresh

import okhttp3.FormBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

internal class RefreshTokenRequest(
    private val clientId: String,
    private val grantType: String,
    private val refreshToken: String,
) : BaseJsonRequest<RefreshTokenResponse>() {

    /**
     * Throws on any call; getUrl supplies the full address.
     */
    override fun getPath(): Nothing
        = throw RuntimeException()

    override fun getUrl(endpoint: Endpoint): String {
        return "${endpoint.schemeHost}/oauth2/access_token"
    }

    override fun requestMethod(): METHOD {
        return METHOD.POST
    }

    override fun getBody(): FormBody {
        return FormBody.Builder()
            .add("client_id", clientId)
            .add("refresh_token", refreshToken)
            .add("grant_type", grantType)
            .build()
    }
}
