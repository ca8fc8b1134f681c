/*
 * Builds a POST to accounts/register/ that sends the login as email, together with agreement, app
 * id and signature form fields, and expects an RtRegisterResponse back.
 */
package ru.renritec.rutubeapi.network.request.auth

import okhttp3.FormBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.utils.Functions

class RtRegisterRequest (
        val login: String
) : BaseJsonRequest<RtRegisterResponse>("auth") {

    private val tryLaterAllowed = true

    /**
     * sign below reads appId only once, during construction, so assigning appId later leaves sign
     * unchanged unless sign is reassigned too.
     */
    var appId: String = "APP_ID_PLACEHOLDER"
    // Request signature: md5 of login, app id and the shared secret
    var sign: String? = Functions.md5(login + ":" + appId + ":SIGN_SECRET_PLACEHOLDER")

    override fun requestMethod(): METHOD = METHOD.POST

    /**
     * The login goes through add, which form-encodes it, while the other values use addEncoded and
     * are sent as given; a null sign makes the !! throw here.
     */
    override fun getBody(): FormBody = FormBody.Builder()
            .add("email", login)
            .addEncoded("agreement", "true")
            .addEncoded("app_id", appId)
            .addEncoded("sign", sign!!)
            .build()

    override fun getTryLaterAllowed(): Boolean = tryLaterAllowed

    override fun getPath(): String = "accounts/register/"

    override fun needLogResponseBody(): Boolean = true
}
