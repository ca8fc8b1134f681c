/*
 * Merges accounts by POSTing an email and password as a form to accounts/merge/ under required
 * authorization, and reads the same RtAuthResponse as token login.
 */
package ru.renritec.rutubeapi.network.request.auth

import okhttp3.FormBody

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

class RtSyncRequest(val login: String, val password: String) : BaseJsonRequest<RtAuthResponse>("auth") {

    override fun getTryLaterAllowed(): Boolean = true

    override fun getPath(): String
        = "accounts/merge/"

    override fun needLogResponseBody() = true

    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.REQUIRED
    }

    /**
     * login goes out under the email field here, not under username as in RtAuthRequest.
     */
    override fun getBody(): FormBody {
        return FormBody.Builder()
                .add("email", login)
                .add("password", password).build()
    }

    override fun requestMethod() = METHOD.POST
}
