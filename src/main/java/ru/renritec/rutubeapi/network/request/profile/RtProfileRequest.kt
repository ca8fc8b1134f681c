/*
 * Reads the user profile from profile/user, adding picture_type set to ios, with authorization
 * allowed rather than required and response body logging turned off.
 */
package ru.renritec.rutubeapi.network.request.profile

import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

/**
 * Получение аккаунта пользователя
 */
class RtProfileRequest : BaseJsonRequest<RtProfileResponse>() {

    override fun getPath(): String
        = "profile/user"

    override fun needLogResponseBody(): Boolean {
        return false
    }

    /**
     * Writes into the map the base request passes in, replacing only the picture_type key.
     */
    override fun getParamsToMap(map: HashMap<String, String>) {
        map["picture_type"] = "ios"
    }

    override fun getTryLaterAllowed(): Boolean = true

    override val authorizationMode: RtRequestAuthMode
        get() = RtRequestAuthMode.ALLOWED
}
