/*
 * Describes a JSON request for a resource list at a given url, whose result is parsed into
 * RtResourceResponse. The url passes through the endpoint's repairUrl, authorization is allowed,
 * the caller picks the cache mode and response bodies are logged.
 */
package ru.renritec.rutubeapi.network.request.resource

import java.util.HashMap

import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtCacheMode
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtResourceRequest(val url: String, groupId: String? = null, cacheMode: RtCacheMode = RtCacheMode.FULL) : BaseJsonRequest<RtResourceResponse>(groupId) {
    init {
        // The cache mode from the constructor replaces the base class value and defaults to FULL.
        this.cacheMode = cacheMode
    }

    override fun getUrl(endpoint: Endpoint): String {
        return endpoint.repairUrl(url)
    }

    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.ALLOWED
    }

    override fun getParamsToMap(map: HashMap<String, String>) {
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

    /**
     * Starts true until setTryLaterAllowed changes it, and getTryLaterAllowed reports it.
     */
    private var tryLaterAllowed = true
    fun setTryLaterAllowed(tryLaterAllowed: Boolean) {
        this.tryLaterAllowed = tryLaterAllowed
    }
}
