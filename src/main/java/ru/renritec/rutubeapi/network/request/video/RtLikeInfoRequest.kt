/*
 * Fetches like and dislike counts for one video, with authorization mode ALLOWED and
 * needLogResponseBody returning false.
 */
package ru.renritec.rutubeapi.network.request.video

import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

/**
 * Запрос информации о лайках видео
 */
internal class RtLikeInfoRequest(
    val videoId: String,
    groupId: String? = null,
) : BaseJsonRequest<RtLikeInfoResponse>(groupId) {

    override fun getTryLaterAllowed(): Boolean = true

    /**
     * Video id "abc" yields path rating/video/abc, with no encoding.
     */
    override fun getPath(): String
        = "rating/video/$videoId"

    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.ALLOWED
    }

    override fun needLogResponseBody(): Boolean {
        return false
    }
}
