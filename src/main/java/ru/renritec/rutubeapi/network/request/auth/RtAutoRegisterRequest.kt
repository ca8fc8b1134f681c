/*
 * Posts the login as email, the password, agreement, appId and a signature computed at
 * construction to accounts/register/.
 */
package ru.renritec.rutubeapi.network.request.auth

import okhttp3.FormBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.utils.Functions

class RtAutoRegisterRequest(val login: String, val password: String) : BaseJsonRequest<RtAutoRegisterResponse>("auth") {
    /**
     * Initialized before the init block runs, so sign uses "2"; reassigning appId later changes
     * app_id in the body but not sign.
     */
    var appId = "2"
    var sign: String?


    init {
        // Подпись запроса: md5 от логина, идентификатора приложения и соли
        sign = Functions.md5("${login}:${appId}:SIGN_SALT_PLACEHOLDER")
    }

    override fun requestMethod() = METHOD.POST

    override fun getBody(): FormBody {
        val formBody = FormBody.Builder()
        formBody.add("email", login)
        formBody.add("password", password)
        // addEncoded inserts values as given, so these three must need no percent-encoding, unlike
        // the user-typed email and password sent through add.
        formBody.addEncoded("agreement", "true")
        formBody.addEncoded("app_id", appId)
        formBody.addEncoded("sign", sign!!)

        return formBody.build()
    }

    override fun getTryLaterAllowed() = true

    override fun getPath() = "accounts/register/"

    override fun needLogResponseBody(): Boolean {
        return true
    }
}
