/*
 * Turns one VAST XML body into a VastResponse: the text is read into a VastRoot with a SimpleXML
 * Persister, and a document with no error, no wrappers and no inline first ad is reduced to a
 * response holding only whether the raw text contains "nobanner" or "noad".
 */
package ru.renritec.rutubeapi.network.vast

import org.simpleframework.xml.core.Persister
import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.executor.exception.RtParseException
import ru.renritec.rutubeapi.network.request.base.BaseRequest
import ru.renritec.rutubeapi.network.vast.model.VastRoot

class VastRequest(private val url: String, groupId: String? = null) :
    BaseRequest<VastResponse>(groupId) {
    override fun parseResponse(string: String?): VastResponse? {
        if (string == null) {
            return null
        }
        val vast = try {
            Persister().read(VastRoot::class.java, string)
        } catch (e: Exception) {
            // Any parse failure is rethrown as RtParseException, so a malformed body never yields
            // a response.
            throw RtParseException(e)
        }

        val emptyVast =
            vast?.isError() == false
                    && vast.containWrappers() == false
                    && vast.ad?.firstOrNull()?.inLine == null

        val response = if (emptyVast) {
            val noBanner = string.contains("nobanner")
            val noAd = string.contains("noad")
            VastResponse(null, noBanner, noAd)
        } else {
            VastResponse(vast)
        }
        return response
    }

    override fun getUrl(endpoint: Endpoint): String {
        // The endpoint is ignored; the URL given at construction is used as is.
        return url
    }

    override fun debugDelayMillis(): Long {
        return 1000L
    }

    override fun needLogResponseBody(): Boolean {
        return true
    }
}
