/*
 * Casts the user's vote for one reaction on a video by POSTing {"reaction_id": n} to that video's
 * vote path. RemoveReactionRequest sends the same body to the same path with DELETE. The reply is
 * read only as a plain BaseJsonResponse.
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

class AddReactionRequest(
    private val videoId: String,
    private val reactionId: Int,
) : BaseJsonRequest<BaseJsonResponse>() {
    override fun getPath(): String
        = "reactions/video/$videoId/vote"

    override val authorizationMode: RtRequestAuthMode
        get() = RtRequestAuthMode.ALLOWED

    /**
     * For reactionId 3 the body is {"reaction_id":3}; videoId goes into the path instead.
     */
    override fun getBody(): RequestBody
        = gson.toJson(ReactionRequestBody(reactionId))
            .toRequestBody("application/json".toMediaTypeOrNull())

    override fun requestMethod(): METHOD {
        return METHOD.POST
    }

    override fun needLogResponseBody(): Boolean {
        return true
    }

    /**
     * Set to NONE for each instance; because it is a var, a caller can still change it after
     * construction.
     */
    override var cacheMode: RtCacheMode = RtCacheMode.NONE

    override fun getTryLaterAllowed(): Boolean
        = true
}
