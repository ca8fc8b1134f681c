/*
 * Builds a cached GET for promo branding whose path and query depend on which of two ids is set.
 */
package ru.renritec.rutubeapi.network.request.feed

import java.util.HashMap

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtCacheMode

class RtBrandingRequest(val showcaseId: Long? = null, val brandingId: Long? = null)
    : BaseJsonRequest<RtBrandingResponse>() {
    override fun getPath(): String
        = "promo/branding/${getPathSuffix()}"

    private fun getPathSuffix(): String {
        var pathSuffix = "best/"
        // Only a branding id without a showcase id goes into the path. For example, brandingId 5
        // gives promo/branding/5, and anything else gives promo/branding/best/.
        if (showcaseId == null && brandingId != null) {
            pathSuffix = brandingId.toString()
        }
        return pathSuffix
    }

    override fun getParamsToMap(map: HashMap<String, String>) {
        // Any branding id suppresses all query parameters, even when a showcase id is also set.
        if (brandingId != null) {
            return
        }
        map["type"] = "catalog"
        map["showcase"] = showcaseId.toString()
        map["isClub"] = "1"
        map["format"] = "json"
    }

    override var cacheMode: RtCacheMode = RtCacheMode.FULL

    override fun requestMethod(): METHOD {
        return METHOD.GET
    }
}
