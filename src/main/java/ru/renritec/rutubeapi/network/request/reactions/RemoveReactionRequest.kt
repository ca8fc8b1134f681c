/*
 * Withdraws a vote by sending DELETE to the same vote path that AddReactionRequest POSTs to. It
 * carries the same {"reaction_id": n} body, so the reaction being removed is named in the body,
 * not the path. Caching is off, and the reply is a plain BaseJsonResponse.
 */
package ru.renritec.rutubeapi.network.request.reactions

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse
import ru.renritec.rutubeapi.network.request.base.RtCacheMode
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RemoveReactionRequest(
    private val videoId: String,
    private val reactionId: Int
) : BaseJsonRequest<BaseJsonResponse>() {

    override fun requestMethod(): METHOD {
        return METHOD.DELETE
    }

    override fun needLogResponseBody(): Boolean {
        return true
    }

    override var cacheMode: RtCacheMode = RtCacheMode.NONE

    override fun getTryLaterAllowed(): Boolean
        = true
    override fun getPath(): String
        = "reactions/video/$videoId/vote"
    override val authorizationMode: RtRequestAuthMode
        get() = RtRequestAuthMode.ALLOWED

    /**
     * reactionId reaches the server only through this body, because the path carries only videoId.
     */
    override fun getBody(): RequestBody
        = gson.toJson(ReactionRequestBody(reactionId))
            .toRequestBody("application/json".toMediaTypeOrNull())
}
