/*
 * Builds an authenticated PUT that changes the password by sending the new password twice together
 * with the current one, with invalidate_tokens set to false. Each value is escaped with
 * JSONObject.quote before being concatenated into the JSON text, and the reply is read as
 * RtUpdateAccountPasswordResponse. The retry-later and response-logging flags are both overridden
 * to true.
 */
package ru.renritec.rutubeapi.network.request.profile.accountupdate

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtUpdateAccountPasswordRequest(
    val passwordNew: String,
    val passwordNew2nd: String,
    val passwordCurrent: String,
) : BaseJsonRequest<RtUpdateAccountPasswordResponse>() {

    override fun requestMethod(): METHOD = METHOD.PUT

    override val authorizationMode = RtRequestAuthMode.REQUIRED

    override fun getPath(): String = "accounts/edit/password/"

    override fun getTryLaterAllowed(): Boolean = true

    override fun needLogResponseBody(): Boolean = true

    override fun getBody(): RequestBody? {
        // The two new-password values are sent exactly as given; this code does not compare them.
        val json = "{" +
                "\"new_pass\":" +
                "${JSONObject.quote(passwordNew)}," +
                "\"again_pass\":" +
                "${JSONObject.quote(passwordNew2nd)}," +
                "\"current_pass\":" +
                "${JSONObject.quote(passwordCurrent)}," +
                "\"invalidate_tokens\":" +
                "false" +
                "}"
        return RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            json,
        )
    }
}
