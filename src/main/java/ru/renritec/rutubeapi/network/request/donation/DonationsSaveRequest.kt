/*
 * Builds an authenticated PUT to profile/userappearance/<userId>/ that replaces the user's
 * donation list with either nothing or one entry holding url. The reply is read as
 * DonationsSaveResponse, and try-later is turned off.
 */
package ru.renritec.rutubeapi.network.request.donation

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class DonationsSaveRequest(val userId: String, val url: String) :
    BaseJsonRequest<DonationsSaveResponse>() {

    override fun getPath(): String
        = "profile/userappearance/$userId/"
    override val authorizationMode: RtRequestAuthMode
        get() = RtRequestAuthMode.REQUIRED
    override fun getTryLaterAllowed(): Boolean = false
    override fun requestMethod(): METHOD {
        return METHOD.PUT
    }
    override fun getBody(): RequestBody {
        // An empty url sends an empty donations array, so saving "" clears the list instead of
        // storing a blank entry.
        var text = "{\"donations\":[]}"
        if (url.isNotEmpty()) {
            // escape the value so it stays a single JSON string
            val escapedUrl = url.replace("\\", "\\\\").replace("\"", "\\\"")
            text = "{\"donations\":[{\"url\":\"$escapedUrl\"}]}"
        }
        return text.toRequestBody("application/json".toMediaType())
    }

}
