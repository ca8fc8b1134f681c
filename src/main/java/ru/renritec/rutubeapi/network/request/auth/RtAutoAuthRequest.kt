/*
 * Posts username and password as a form to the fixed path accounts/token_auth/ and expects an
 * RtAutoAuthResponse.
 */
package ru.renritec.rutubeapi.network.request.auth

import okhttp3.FormBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

/**
 * Запрос токена авторизации по логину и паролю.
 */
class RtAutoAuthRequest(val login : String, val password: String) :
    BaseJsonRequest<RtAutoAuthResponse>("auth") {

    override fun requestMethod() = METHOD.POST

    /**
     * FormBody.Builder.add percent-encodes each value, so special characters in credentials need
     * no escaping by the caller.
     */
    override fun getBody(): FormBody {
        return FormBody.Builder()
            .add("username", login)
            .add("password", password)
            .build()
    }

    override fun getTryLaterAllowed() = true

    override fun getPath() = "accounts/token_auth/"

    override fun needLogResponseBody(): Boolean {
        return true
    }
}
