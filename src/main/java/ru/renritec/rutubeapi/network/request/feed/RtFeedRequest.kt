/*
 * Describes a JSON request that fetches a feed from a full URL supplied by the caller, parses it
 * into RtFeedResponse and may tag it with a group id.
 */
package ru.renritec.rutubeapi.network.request.feed

import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.executor.RetryType
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtCacheMode
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtFeedRequest(
    val url: String,
    groupId: String? = null,
) : BaseJsonRequest<RtFeedResponse>(groupId) {

    override var retryType: RetryType = RetryType.NoInternet

    override fun getTryLaterAllowed(): Boolean = true

    /**
     * Subscription card feeds are never cached; every other feed URL uses full caching.
     */
    override var cacheMode: RtCacheMode =
        if (url.contains("subscription/cards")) RtCacheMode.NONE else RtCacheMode.FULL

    override fun getUrl(endpoint: Endpoint): String {
        // The whole address comes from the caller's url, which is why getPath returns an empty
        // string.
        return endpoint.repairUrl(url)
    }

    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.ALLOWED
    }

    override fun getParamsToMap(map: HashMap<String, String>) {
        map["picture_type"] = "ios"
    }

    override fun getPath(): String = ""

    override fun needLogResponseBody(): Boolean = false
}
