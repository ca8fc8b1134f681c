/*
 * Fetches the description of one video from video/<videoId>, passing pepper as the "p" parameter.
 * Retrying later is allowed, the response body is not logged, and caching is FULL unless a caller
 * changes it.
 */
package ru.renritec.rutubeapi.network.request.video

import java.util.HashMap

import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtCacheMode

/**
 * Опиание видео с сервера рутьюба
 *
 * @constructor
 *
 * @param videoId
 * @param pepper
 * @param groupId
 */
class RtVideoDescriptionRequest(val videoId: String, val pepper: String, groupId: String? = null) :
    BaseJsonRequest<RtVideoDescriptionResponse>(groupId) {

    override fun getPath(): String {
        return "video/$videoId"
    }

    private val tryLaterAllowed: Boolean = true

    /**
     * [RtCacheMode.FULL] - по умолчанию
     */
    override var cacheMode = RtCacheMode.FULL
        get():RtCacheMode = field

        set(value) {
            // Callers can change the mode on each request before it is sent; the accessors only
            // store and return the field.
            field = value
        }

    override fun getTryLaterAllowed(): Boolean {
        return tryLaterAllowed
    }

    override fun getParamsToMap(map: HashMap<String, String>) {
        map["p"] = pepper
    }

    override fun needLogResponseBody(): Boolean {
        return false
    }
}
