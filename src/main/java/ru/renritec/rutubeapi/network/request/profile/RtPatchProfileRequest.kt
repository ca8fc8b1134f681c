/*
 * Changes the signed-in user's channel title and description with a PATCH to profile/user that
 * sends a JSON body and needs authorization. The reply is parsed as RtProfileResponse, the same
 * type RtProfileRequest reads.
 */
package ru.renritec.rutubeapi.network.request.profile

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtPatchProfileRequest(
    private val channelTitle: String? = null,
    private val channelDescription: String? = null
) : BaseJsonRequest<RtProfileResponse>() {
    override val authorizationMode: RtRequestAuthMode
        get() = RtRequestAuthMode.REQUIRED
    override fun getPath(): String
        = "profile/user"

    override fun needLogResponseBody(): Boolean = false

    override fun requestMethod(): METHOD {
        return METHOD.PATCH
    }

    /**
     * Title and description are mapped to the name and description fields of the model; whether
     * null values are written depends on the gson instance the base request supplies.
     */
    override fun getBody(): RequestBody
        = gson.toJson(
            RtPatchProfileRequestModel(
                channelTitle, channelDescription
            )
        )
            .toRequestBody("application/json".toMediaTypeOrNull())

    override fun getTryLaterAllowed(): Boolean = true
}
