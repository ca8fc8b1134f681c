/*
 * Fetches one tag by id and wraps the parsed JSON item in a response object. A body that fails to
 * parse is reported with a printed stack trace and yields a wrapper whose item is null, so the
 * request never fails on bad JSON.
 */
package ru.renritec.rutubeapi.network.request.tag

import com.google.gson.reflect.TypeToken
import ru.renritec.rutubeapi.network.executor.RetryType
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

class RtTagVideoRequest(
    private val tagId: String
) : BaseJsonRequest<RtTagVideoResponse>() {

    override fun getPath(): String {
        // A tagId of "42" gives the path "tags/tag/42".
        return "tags/tag/${tagId}"
    }

    override var retryType: RetryType = RetryType.NoInternet

    override fun getTryLaterAllowed(): Boolean
        = true

    /**
     * If Gson throws, tagVideo stays null, so callers must check RtTagVideoResponse.tagVideo for
     * null.
     */
    override fun parseResponse(response: String?): RtTagVideoResponse {
        var tagVideo: RtTagVideoItem? = null

        try {
            tagVideo = gson.fromJson(
                response,
                object :
                    TypeToken<RtTagVideoItem>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return RtTagVideoResponse(tagVideo = tagVideo)
    }
}
