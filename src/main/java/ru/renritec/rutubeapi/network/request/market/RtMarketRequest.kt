/*
 * Sends an authorization-optional marketplace request to a caller-given path or full URL, and logs
 * the response body. Retry-later can be switched per instance.
 */
package ru.renritec.rutubeapi.network.request.market

import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtMarketRequest(val url: String, groupId: String? = null) : BaseJsonRequest<RtMarketPackOfferResponse>(groupId) {

    private var tryLaterAllowed: Boolean = true

    override fun getUrl(endpoint: Endpoint): String {
        // The URL is used unchanged if it already begins with the endpoint base; otherwise the
        // base is put in front. Example: base B with url "x" gives B + "x".
        return if (this.url.indexOf(endpoint.getUrl()) == 0)
            url
        else
            endpoint.getUrl() + url
    }

    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.ALLOWED
    }

    override fun getParamsToMap(map: HashMap<String, String>) {

    }

    override fun getPath(): String {
        return url
    }

    override fun getTryLaterAllowed(): Boolean {
        return tryLaterAllowed
    }

    /**
     * tryLaterAllowed starts true; call this before sending to turn it off.
     */
    fun setTryLaterAllowed(tryLaterAllowed: Boolean) {
        this.tryLaterAllowed = tryLaterAllowed
    }

    override fun needLogResponseBody() = true
}
