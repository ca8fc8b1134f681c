/*
 * Turns a tracking URL into a fire-and-forget request. The method string picks the HTTP verb, and
 * an optional body is sent as UTF-8 "text/html". The response is never parsed or logged, so
 * callers get no result object.
 */
package ru.renritec.rutubeapi.network.vast

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseRequest
import ru.renritec.rutubeapi.network.request.base.BaseResponse

class PixelRequest(private val url: String, private val method: String?, private val body: String?) : BaseRequest<BaseResponse>() {

    /**
     * Matching is case-sensitive. "GET" (the form VastEventTracker passes), null and any unknown
     * value all fall through to METHOD.GET.
     */
    override fun requestMethod(): METHOD =
            when(method){
                "get" -> METHOD.GET
                "head" -> METHOD.HEAD
                "patch" -> METHOD.PATCH
                "put" -> METHOD.PUT
                "post" -> METHOD.POST
                "delete" -> METHOD.DELETE
                else -> METHOD.GET
            }

    override fun getBody(): RequestBody? = if(body != null) body.toRequestBody(("text/html; charset=utf-8").toMediaTypeOrNull()) else null

    override fun parseResponse(string: String?): BaseResponse? = null

    override fun getUrl(endpoint: Endpoint): String = url

    override fun needLogResponseBody(): Boolean = false

}
