/*
 * GET request for a single video's stream info, with the path built from videoId and cache mode
 * set to FULL.
 */
package ru.renritec.rutubeapi.network.request.streaminfo

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtCacheMode

class RtUserStreamInfoRequest(
    private val videoId: String
) : BaseJsonRequest<RtUserStreamInfoResponse>() {

    override var cacheMode: RtCacheMode = RtCacheMode.FULL

    /**
     * For example, a videoId of "abc" gives the path "video/stream/abc/info/".
     */
    override fun getPath(): String = "video/stream/$videoId/info/"

    override fun requestMethod() = METHOD.GET
}
