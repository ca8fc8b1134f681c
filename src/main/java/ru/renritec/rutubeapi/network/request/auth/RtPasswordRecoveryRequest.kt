/*
 * Posts a login to accounts/remind/ with appId and a signature computed at construction, expecting
 * an RtPasswordRecoveryResponse.
 */
package ru.renritec.rutubeapi.network.request.auth

import okhttp3.FormBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.utils.Functions

class RtPasswordRecoveryRequest(val login: String) : BaseJsonRequest<RtPasswordRecoveryResponse>("auth") {
    /**
     * Set before the init block runs, so sign is computed with "2"; a later change reaches app_id
     * but not sign.
     */
    var appId = "2"
    var sign: String?

    init {
        // Подпись запроса: md5 от логина, идентификатора приложения и соли
        sign = Functions.md5("${login}:${appId}:SIGN_SALT_PLACEHOLDER")
    }

    override fun requestMethod() = METHOD.POST

    /**
     * Unlike registration, every field here goes through add and is percent-encoded; the login is
     * sent under the key email.
     */
    override fun getBody(): FormBody {
        val formBody = FormBody.Builder()
        formBody.add("email", login)
        formBody.add("app_id", appId)
        formBody.add("sign", sign!!)

        return formBody.build()
    }

    override fun getTryLaterAllowed() = true

    override fun getPath() = "accounts/remind/"

    override fun needLogResponseBody(): Boolean {
        return true
    }
}
