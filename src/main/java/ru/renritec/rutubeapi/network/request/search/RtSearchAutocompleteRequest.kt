/*
 * Builds the video search autocomplete request and sends the typed text as its query parameter.
 */
package ru.renritec.rutubeapi.network.request.search

import java.util.HashMap

import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.executor.RetryType
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtSearchAutocompleteRequest(
    val query: String,
    val overrideUrl: String? = null,
) : BaseJsonRequest<RtSearchAutocompleteResponse>() {

    override var retryType: RetryType = RetryType.NoInternet

    override val authorizationMode: RtRequestAuthMode
        get() = RtRequestAuthMode.ALLOWED

    override fun getParamsToMap(map: HashMap<String, String>) {
        map["query"] = query
    }

    override fun getPath(): String = "search/autocomplete/video/"

    /**
     * A non-null overrideUrl replaces the whole address built from the endpoint and path; when it
     * is null, the base class decides the address.
     */
    override fun getUrl(endpoint: Endpoint): String {
        return overrideUrl ?: super.getUrl(endpoint)
    }

    override fun needLogResponseBody(): Boolean = false
}
