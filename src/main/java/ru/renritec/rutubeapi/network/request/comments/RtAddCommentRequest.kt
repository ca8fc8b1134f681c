/*
 * Posts a comment's text as a form field to comments/video/{videoId}, with authorization required.
 * The reply is parsed as the created RtCommentItem, and groupId is passed unchanged to the base
 * request.
 */
package ru.renritec.rutubeapi.network.request.comments

import okhttp3.FormBody

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtAddCommentRequest(
    val videoId:String,
    val text:String,
    groupId:String? = null,
) : BaseJsonRequest<RtCommentItem>(
    groupId
) {
    override fun getPath(): String {
        return "comments/video/$videoId"
    }

    override fun getTryLaterAllowed(): Boolean = true

    override fun requestMethod(): METHOD {
        return METHOD.POST
    }

    /**
     * Form encoding escapes the text; an empty text is still sent as an empty field.
     */
    override fun getBody(): FormBody? {
        return FormBody.Builder()
            .add("text", text)
            .build()
    }

    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.REQUIRED
    }

    /**
     * Unlike the comment list request, this request logs its response body.
     */
    override fun needLogResponseBody(): Boolean {
        return true
    }
}
