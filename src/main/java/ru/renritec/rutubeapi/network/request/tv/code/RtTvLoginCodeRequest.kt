/*
 * Asks the server for a TV login code by POSTing to the device-code address, with the client id
 * and device name in the query string. It parses the reply with Gson, limited to fields marked
 * @Expose.
 */
package ru.renritec.rutubeapi.network.request.tv.code

import com.google.gson.GsonBuilder
import java.net.URLEncoder
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

/**
 * Запрос кода для входа на ТВ
 */
internal class RtTvLoginCodeRequest(
    private val deviceName: String,
    private val clientId: String,
) : BaseJsonRequest<RtTvLoginCodeResponse>() {

    override fun getTryLaterAllowed(): Boolean = true

    override fun getUrl(endpoint: Endpoint): String {
        // Only the device name is URL-encoded, so "Living Room" becomes "Living+Room"; the client
        // id goes in raw.
        return "${endpoint.schemeHost}/oauth2/device/code/?client_id=${clientId}&device_name=${URLEncoder.encode(deviceName, "UTF-8")}"
    }

    override fun requestMethod(): METHOD {
        return METHOD.POST
    }

    /**
     * Throws; the address comes from getUrl.
     */
    override fun getPath(): Nothing
        = throw RuntimeException()

    override fun parseResponse(response: String?): RtTvLoginCodeResponse {
        return GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
            .fromJson(response, RtTvLoginCodeResponse::class.java)
    }

}
