/*
 * Fetches the jsconfig page from the bare host, ignoring any API path, and never reads the body:
 * parseResponse returns an empty RtJsconfigResponse whatever arrives.
 */
package ru.renritec.rutubeapi.network.request.jsconfig

import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseRequest

class RtJsconfigRequest: BaseRequest<RtJsconfigResponse>() {

    init {
        // Switched on before any request runs, since the body is discarded and only collected
        // headers can carry data out.
        collectHeaders = true
    }

    override fun getTryLaterAllowed(): Boolean = true

    override fun parseResponse(string: String?): RtJsconfigResponse {
        return RtJsconfigResponse()
    }

    override fun getUrl(endpoint: Endpoint): String {
        return "${endpoint.scheme}://${endpoint.host}/jsconfig/"
    }
}
