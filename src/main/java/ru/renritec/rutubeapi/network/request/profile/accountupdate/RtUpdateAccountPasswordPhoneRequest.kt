/*
 * Builds an authenticated POST that changes the account password for the given phone, sending the
 * current and new passwords and asking the server to invalidate tokens. Each user value goes
 * through JSONObject.quote, which escapes it and wraps it in quotes, before being concatenated
 * into the JSON text. The reply is parsed into RtUpdateAccountPasswordPhoneResponse.
 */
package ru.renritec.rutubeapi.network.request.profile.accountupdate

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtUpdateAccountPasswordPhoneRequest(
    val phone: String,
    val passwordNew: String,
    val passwordCurrent: String,
) : BaseJsonRequest<RtUpdateAccountPasswordPhoneResponse>() {

    override fun requestMethod(): METHOD = METHOD.POST

    override val authorizationMode = RtRequestAuthMode.REQUIRED

    override fun getPath(): String = "accounts/edit/password/phone/"

    override fun getTryLaterAllowed(): Boolean = true

    override fun needLogResponseBody(): Boolean = true

    override fun getBody(): RequestBody? {
        val json = "{" +
                "\"phone\":" +
                "${JSONObject.quote(phone)}," +
                "\"current_pass\":" +
                "${JSONObject.quote(passwordCurrent)}," +
                "\"password\":" +
                "${JSONObject.quote(passwordNew)}," +
                "\"invalidate_tokens\":" +
                "true" +
                "}"
        return RequestBody.create(
            "application/json".toMediaTypeOrNull(),
            json,
        )
    }
}
