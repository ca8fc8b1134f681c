/*
 * Describes a schedule fetch that goes to a caller-supplied absolute URL and parses into
 * RtScheduleResponse. It sends no query parameters and returns an empty path, so the endpoint has
 * no part in choosing the address.
 */
package ru.renritec.rutubeapi.network.request.schedule

import java.util.HashMap

import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.executor.RetryType
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtCacheMode
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtScheduleRequest(
    val url: String,
    groupId: String? = null
) : BaseJsonRequest<RtScheduleResponse>(groupId) {
    override var retryType: RetryType = RetryType.NoInternet

    override fun getTryLaterAllowed(): Boolean = true

    /**
     * The endpoint argument is ignored, and the full address comes from the constructor.
     */
    override fun getUrl(endpoint: Endpoint): String = url

    override fun parseResponse(string: String?): RtScheduleResponse = super.parseResponse(string)

    override val authorizationMode: RtRequestAuthMode
        get() = RtRequestAuthMode.ALLOWED

    override fun getParamsToMap(map: HashMap<String, String>) {
        // no-op
    }

    override fun getPath(): String = ""

    override fun needLogResponseBody(): Boolean = false

    override var cacheMode: RtCacheMode = RtCacheMode.FULL
}
