/*
 * Logs in by POSTing a username and password as a form body to accounts/token_auth/, expecting a
 * token, user id and emails back in RtAuthResponse.
 */
package ru.renritec.rutubeapi.network.request.auth

import okhttp3.FormBody

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

// Login/Password Authorization model
class RtAuthRequest(val login: String, val password: String) : BaseJsonRequest<RtAuthResponse>("auth") {

    override fun getTryLaterAllowed(): Boolean = true

    override fun getPath(): String
        = "accounts/token_auth/"

    override fun needLogResponseBody() = true

    /**
     * The form fields are username and password, filled from login and password.
     */
    override fun getBody(): FormBody {
        return FormBody.Builder()
            .add("username", login)
            .add("password", password).build()
    }

    override fun requestMethod() = METHOD.POST
}
