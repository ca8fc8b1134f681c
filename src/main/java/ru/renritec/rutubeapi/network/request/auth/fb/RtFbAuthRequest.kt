/*
 * Builds a POST to social/auth-token/ that exchanges a Facebook access token, sent as the at field
 * with network set to facebook, for an RtSocialAuthResponse, with an optional email attached.
 */
package ru.renritec.rutubeapi.network.request.auth.fb

import okhttp3.FormBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.auth.RtSocialAuthResponse
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

class RtFbAuthRequest (
        val email: String? = null,
        val token: String
) : BaseJsonRequest<RtSocialAuthResponse>("fbauth"){

    private val tryLaterAllowed = true

    override fun requestMethod(): METHOD = METHOD.POST

    override fun getBody(): FormBody {
        // The email field is added only when email is non-null and non-empty; for example email =
        // "" sends just at and network.
        return if (email != null && email.length>0) {
            FormBody.Builder().add("at", token)
                    .add("email", email)
                    .add("network", "facebook")
                    .build()
        }else {
            FormBody.Builder().add("at", token)
                    .add("network", "facebook")
                    .build()
        }
    }

    override fun getTryLaterAllowed(): Boolean = tryLaterAllowed

    override fun getPath(): String = "social/auth-token/"

    override fun needLogResponseBody(): Boolean = true
}
