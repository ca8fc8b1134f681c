/*
 * Fetches one video's reactions, the current user's own reaction and a total with a GET to
 * reactions/video/{videoId}, and parses them into ReactionsResponse.
 */
package ru.renritec.rutubeapi.network.request.reactions

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtCacheMode
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class GetReactionsRequest(
    private val videoId: String,
) : BaseJsonRequest<ReactionsResponse>() {
    override fun getPath(): String
        = "reactions/video/$videoId"

    override val authorizationMode: RtRequestAuthMode
        get() = RtRequestAuthMode.ALLOWED

    override fun requestMethod(): METHOD {
        return METHOD.GET
    }

    override fun needLogResponseBody(): Boolean {
        return true
    }

    /**
     * Caching is set to NONE, like the add and remove requests for the same video.
     */
    override var cacheMode: RtCacheMode = RtCacheMode.NONE

    override fun getTryLaterAllowed(): Boolean
        = true
}
