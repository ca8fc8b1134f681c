/*
 * Builds an authorized POST request that links a passmedia social account, sending the code and
 * state as parameters on top of those the base request adds.
 */
package ru.renritec.rutubeapi.network.request.passmedia

import java.util.HashMap

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtPassMediaLinkRequest(
        val code: String,
        val state: String?
)
    : BaseJsonRequest<RtPassMediaLinkResponse>() {

    override fun requestMethod(): METHOD {
        return METHOD.POST
    }

    override fun getPath(): String {
        return "social/auth_social_account/link/passmedia/"
    }

    override fun getParamsToMap(map: HashMap<String, String>) {
        super.getParamsToMap(map)
        map["code"] = code
        // A null state is sent as an empty string, so the state key is always present in the map.
        map["state"] = state ?: ""
    }

    /**
     * Unlike the passmedia auth-token request, this one declares REQUIRED authorization mode.
     */
    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.REQUIRED
    }
}
