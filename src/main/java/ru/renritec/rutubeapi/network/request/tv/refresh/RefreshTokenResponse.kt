/*
 * Carries the refresh reply's tokens or error text and flags the invalid-grant error.
 */
package ru.renritec.rutubeapi.network.request.tv.refresh

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RefreshTokenResponse(
    val error: String? = null,
    val access_token: String? = null,
    val refresh_token: String? = null,
    val expires_in: Float? = null,
) : BaseJsonResponse() {
    companion object {
        const val ERR_INVALID_GRANT = "invalid_grant"
    }

    /**
     * Never null despite its type; a null error gives false.
     */
    val isInvalidGrantError: Boolean?
        get() = ERR_INVALID_GRANT == error
}
