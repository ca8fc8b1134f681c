/*
 * Sends a caller-built JSON string by PUT to a host chosen per request rather than the shared API
 * endpoint. getUrl swaps the passed endpoint for one made from locationUrl with the https scheme,
 * then lets the base class add the path. Authorization is REQUIRED, and the body is sent exactly
 * as given, typed application/json.
 */
package ru.renritec.rutubeapi.network.request.location

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.common.SCHEME
import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtLocationUploadRequest(private val locationUrl: String,
                              private val data: String) : BaseJsonRequest<RtLocationUploadResponse>() {

    override fun getUrl(endpoint: Endpoint): String {
        // The endpoint argument is ignored; locationUrl supplies the host and https is forced
        // regardless of what the caller's endpoint uses.
        return super.getUrl(Endpoint(locationUrl, scheme = SCHEME.https))
    }

    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.REQUIRED
    }

    override fun getPath(): String {
        return "api/user/track/"
    }

    override fun requestMethod(): METHOD {
        return METHOD.PUT
    }

    override fun getBody(): RequestBody {
        // data goes out unchanged, so it must already be valid JSON.
        return RequestBody.create("application/json".toMediaTypeOrNull(), data)
    }

}
