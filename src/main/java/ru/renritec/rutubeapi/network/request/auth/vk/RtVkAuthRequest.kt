package ru.renritec.rutubeapi.network.request.auth.vk

import okhttp3.FormBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.auth.RtSocialAuthResponse
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

/**
 * Sends the same kind of token exchange with network set to vkontakte; unlike the Facebook
 * request, email has no default, so callers must pass it, even as null.
 */
class RtVkAuthRequest (
        val email: String?,
        val token: String
) : BaseJsonRequest<RtSocialAuthResponse>("vkauth") {

    private val tryLaterAllowed = true

    override fun requestMethod(): METHOD = METHOD.POST

    override fun getBody(): FormBody {
        // A null or empty email falls through to the else branch, leaving only at and network;
        // when present, email is the first field in the form.
        return if (email != null && email.length>0) {
            FormBody.Builder().add("email", email)
                    .add("at", token)
                    .add("network", "vkontakte")
                    .build()
        }else {
            FormBody.Builder()
                    .add("at", token)
                    .add("network", "vkontakte")
                    .build()
        }
    }

    override fun getTryLaterAllowed(): Boolean = tryLaterAllowed

    override fun getPath(): String = "social/auth-token/"

    override fun needLogResponseBody(): Boolean = true
}
