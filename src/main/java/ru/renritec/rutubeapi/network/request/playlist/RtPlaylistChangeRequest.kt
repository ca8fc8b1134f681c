/*
 * Adds a video to a playlist or removes it from one with a single call that needs authorization;
 * isAdding picks POST or DELETE on playlist/{code}/video/{id}/, and both methods send the same
 * empty form body.
 */
package ru.renritec.rutubeapi.network.request.playlist

import okhttp3.FormBody
import okhttp3.RequestBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtPlaylistChangeRequest(
    val playlistCode: String,
    val videoId: String,
    val isAdding: Boolean
) : BaseJsonRequest<BaseJsonResponse>() {

    override fun getTryLaterAllowed(): Boolean = true

    override fun getPath(): String
        = "playlist/${playlistCode}/video/${videoId}/"

    override val authorizationMode: RtRequestAuthMode
        get() = RtRequestAuthMode.REQUIRED

    /**
     * Both identifiers travel in the path, so the form carries no fields.
     */
    override fun getBody(): RequestBody
        = FormBody.Builder()
            .build()

    override fun requestMethod(): METHOD {
        return if (isAdding) METHOD.POST else METHOD.DELETE
    }
}
