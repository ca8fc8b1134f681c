/*
 * Fetches a video's comments from comments/video/{videoId}. Passing the previous page's
 * RtCommentsResponse makes the request use that page's next URL instead. That response must have a
 * non-null next, or getUrl throws.
 */
package ru.renritec.rutubeapi.network.request.comments

import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

class RtCommentsRequest(
    val videoId:String,
    val response: RtCommentsResponse? = null,
    groupId:String? = null,
) : BaseJsonRequest<RtCommentsResponse>(
    groupId
) {
    override fun getPath(): String {
        return "comments/video/$videoId"
    }

    // a previous page response makes the request load its next page
    override fun getUrl(endpoint: Endpoint): String  = if (response == null) super.getUrl(endpoint) else response.next!!
    override fun getTryLaterAllowed(): Boolean = true

    override fun needLogResponseBody(): Boolean {
        return false
    }
}
