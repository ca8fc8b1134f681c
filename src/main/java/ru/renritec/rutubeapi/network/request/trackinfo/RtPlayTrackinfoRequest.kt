/*
 * Builds the track info request for one video id. Its parameters always include picture_type=ios,
 * and they include p only when a pepper is given. It uses full cache mode, allows trying later and
 * keeps response bodies out of logs.
 */
package ru.renritec.rutubeapi.network.request.trackinfo

import java.util.HashMap
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtCacheMode

class RtPlayTrackinfoRequest(
    private val videoId: String,
    groupId: String? = null,
    val pepper: String?
) : BaseJsonRequest<RtPlayTrackinfoResponse>(groupId) {

    override fun getParamsToMap(map: HashMap<String, String>) {
        map[PARAM_PICTURE_TYPE] = PICTURE_TYPE_IOS

        // A null pepper leaves the p key out of the map instead of adding an empty value.
        pepper?.let {
            map[PARAM_PEPPER] = it
        }
    }

    override fun getPath(): String {
        // A videoId of "abc" gives "play/trackinfo/abc/", with a trailing slash.
        return "play/trackinfo/$videoId/"
    }

    override var cacheMode: RtCacheMode = RtCacheMode.FULL

    override fun getTryLaterAllowed(): Boolean
        = true

    override fun needLogResponseBody(): Boolean = false

    companion object {
        private const val PARAM_PICTURE_TYPE = "picture_type"
        private const val PARAM_PEPPER = "p"

        private const val PICTURE_TYPE_IOS = "ios"
    }
}
