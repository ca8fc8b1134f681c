/*
 * Reads the token-exchange reply and sorts it by HTTP status and error text into success, rejected
 * grant, or authorization still pending.
 */
package ru.renritec.rutubeapi.network.request.tv.check

import java.net.HttpURLConnection
import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtTvCheckCodeResponse(
    val error: String? = null,
    val access_token: String? = null,
    val refresh_token: String? = null,
    val expires_in: Float? = null,
) : BaseJsonResponse() {
    fun isAuthSuccess(): Boolean {
        // Status 200 alone is not enough; a null or blank token fails.
        return code == HttpURLConnection.HTTP_OK && access_token?.isNotBlank() == true
    }

    fun invalidGrant(): Boolean {
        return error == "invalid_grant" && code == HttpURLConnection.HTTP_BAD_REQUEST
    }

    fun isStillPending(): Boolean {
        return error == "authorization_pending" && code == HttpURLConnection.HTTP_BAD_REQUEST
    }
}
