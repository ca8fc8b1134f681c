/*
 * Sends a user ID, expiry and token as a form POST to a caller-supplied path, and hands the same
 * three values to the base request as a map.
 */
package ru.renritec.rutubeapi.network.request.auth

import okhttp3.FormBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

class RtAuthByLinkRequest(
    private val segment: String,
    private val userID: String,
    private val expire: String,
    private val token: String
) :
    BaseJsonRequest<RtSocialAuthResponse>("auth") {

    override fun getPath() = segment

    override fun requestMethod() = METHOD.POST

    override fun getBody(): FormBody {
        return FormBody.Builder().add("user_id", userID).add("expire", expire).add("check", token)
            .build()
    }

    override fun getTryLaterAllowed() = true

    /**
     * Keys and values mirror getBody, so a field renamed or added there must change here too,
     * including the token going out as "check".
     */
    override fun getParamsToMap(map: HashMap<String, String>) {
        map["user_id"] = userID
        map["expire"] = expire
        map["check"] = token
    }

    override fun needLogResponseBody() = true

}
