/*
 * Stream info request addressed by a caller-supplied URL: getUrl and getPath both return that URL
 * unchanged, ignoring the endpoint, with FULL cache mode.
 */
package ru.renritec.rutubeapi.network.request.streaminfo

import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtCacheMode

class RtStreamInfoRequest(val url: String) : BaseJsonRequest<RtStreamInfoResponse>() {
    override var cacheMode: RtCacheMode = RtCacheMode.FULL
    override fun getUrl(endpoint: Endpoint): String = url
    override fun getPath(): String = url
}
