/*
 * Builds a POST request that exchanges a passmedia code and state for a social auth response,
 * leaving the authorization mode to the base class.
 */
package ru.renritec.rutubeapi.network.request.passmediaauth

import java.util.HashMap

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.auth.RtSocialAuthResponse
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

class RtPassMediaAuthRequest(val code: String, val state: String?)
    : BaseJsonRequest<RtSocialAuthResponse>() {

    override fun getParamsToMap(map: HashMap<String, String>) {
        super.getParamsToMap(map)
        map["code"] = code
        // A null state becomes an empty string rather than a missing key.
        map["state"] = state ?: ""
    }

    override fun requestMethod() = METHOD.POST

    override fun getPath() = "social/auth-token/passmedia/"
}
