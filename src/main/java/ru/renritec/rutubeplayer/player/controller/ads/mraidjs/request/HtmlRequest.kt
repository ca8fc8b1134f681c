/*
 * Requests a page at a fixed address and keeps its raw body text as the response content.
 */
package ru.renritec.rutubeplayer.player.controller.ads.mraidjs.request

import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseRequest
import ru.renritec.rutubeapi.network.request.base.BaseResponse

internal class HtmlRequest(
    private val url: String,
) : BaseRequest<HtmlResponse>() {
    override fun getUrl(endpoint: Endpoint): String = url

    /**
     * A null body gives a null response, not a response with empty content.
     */
    override fun parseResponse(s: String?): HtmlResponse? = s?.let {
        HtmlResponse().apply {
            content = it
        }
    }
}
