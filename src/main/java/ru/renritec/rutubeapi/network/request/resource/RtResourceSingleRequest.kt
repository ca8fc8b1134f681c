/*
 * Describes a JSON request for a single resource, whose result is parsed into
 * RtResourceSingleResponse. Unlike RtResourceRequest, it returns the url unchanged rather than
 * repairing it through the endpoint, and its cache mode stays FULL unless reassigned.
 */
package ru.renritec.rutubeapi.network.request.resource

import java.util.HashMap

import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtCacheMode
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtResourceSingleRequest(val url: String, groupId: String? = null) : BaseJsonRequest<RtResourceSingleResponse>(groupId) {

    override fun getUrl(endpoint: Endpoint): String {
        return url
    }

    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.ALLOWED
    }

    override fun getParamsToMap(map: HashMap<String, String>) {
        // Adds picture_type=ios to the parameter map, the same as the list request does.
        map["picture_type"] = "ios"
    }

    override fun getPath(): String {
        return url
    }

    override fun getTryLaterAllowed(): Boolean {
        return tryLaterAllowed
    }

    override fun needLogResponseBody(): Boolean {
        return true
    }

    fun setTryLaterAllowed(tryLaterAllowed: Boolean) {
        this.tryLaterAllowed = tryLaterAllowed
    }

    override var cacheMode: RtCacheMode = RtCacheMode.FULL
    /**
     * True until setTryLaterAllowed changes it.
     */
    private var tryLaterAllowed = true
}
