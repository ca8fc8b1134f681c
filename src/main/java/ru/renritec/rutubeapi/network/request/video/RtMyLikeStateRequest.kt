/*
 * Builds an authorized JSON request for the current user's vote on one video: the path is
 * rating/vote, the video id goes in the "video" parameter, and the result is read as an
 * RtMyLikeStateResponse whose body is not logged.
 */
package ru.renritec.rutubeapi.network.request.video

import java.util.HashMap

import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtMyLikeStateRequest(val videoId: String, groupId: String? = null)
    : BaseJsonRequest<RtMyLikeStateResponse>(groupId) {
    override fun getPath(): String {
        return "rating/vote"
    }

    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.REQUIRED
    }

    override fun needLogResponseBody(): Boolean {
        return false
    }

    override fun getParamsToMap(map: HashMap<String, String>) {
        map["video"] = videoId
    }
}
