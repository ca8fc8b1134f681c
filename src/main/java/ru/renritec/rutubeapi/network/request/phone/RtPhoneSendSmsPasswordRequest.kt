/*
 * Asks the server to send an SMS password to the given phone, posting it as form field phone to
 * accounts/sendpass/phone/ with response body logging on and trying later allowed.
 */
package ru.renritec.rutubeapi.network.request.phone

import okhttp3.FormBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

class RtPhoneSendSmsPasswordRequest(
    val login: String
) : BaseJsonRequest<RtPhoneSendSmsPasswordResponse>() {
    override fun getPath(): String
        = "accounts/sendpass/phone/"

    override fun needLogResponseBody(): Boolean = true

    override fun requestMethod(): METHOD {
        return METHOD.POST
    }

    override fun getBody(): FormBody
        = FormBody.Builder()
            .add("phone", login)
            .build()

    override fun getTryLaterAllowed(): Boolean = true
}
