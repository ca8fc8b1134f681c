/*
 * Requests the profile at profile/user/ followed by userId, parsed into RtProfileResponse, with
 * authorization allowed and the response body left unlogged.
 */
package ru.renritec.rutubeapi.network.request.profile

import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtUserProfileRequest(private val userId: String) : BaseJsonRequest<RtProfileResponse>() {

    override fun getTryLaterAllowed(): Boolean = true

    override fun getPath() = "profile/user/" + userId

    override val authorizationMode = RtRequestAuthMode.ALLOWED

    override fun getParamsToMap(map: HashMap<String, String>) {
        // Sets picture_type to ios in the parameter map, replacing any value already under that
        // key.
        map.put("picture_type", "ios")
    }

    override fun needLogResponseBody() = false

}
