/*
 * Builds the POST to accounts/login/phone/ that signs in with a phone number and password,
 * answered as RtPhoneLoginResponse; referer is never put in the body and is used only for a
 * header.
 */
package ru.renritec.rutubeapi.network.request.phone

import okhttp3.FormBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

/**
 * POJO для accounts/login/phone/
 */
@Suppress("EqualsOrHashCode")
class RtPhoneLoginRequest(val login: String, val password: String, val referer: String) : BaseJsonRequest<RtPhoneLoginResponse>() {

    override fun requestMethod(): METHOD {
        return METHOD.POST
    }

    override fun getPath(): String {
        return "accounts/login/phone/"
    }

    override fun needLogResponseBody() = true

    override fun getBody(): FormBody? {
        return FormBody.Builder()
            .add( "phone", login )
            .add("password", password)
            .build()
    }

    override fun getTryLaterAllowed(): Boolean {
        return tryLaterAllowed
    }

    private val tryLaterAllowed = true

    /**
     * The getter builds a new list on every read; a referer of "abc" gives the header value
     * "abc?target=androidapp".
     */
    override val requiredHeaders: List<Pair<String, String>> get() {
        return arrayListOf(Pair("Referer", "${referer}?target=androidapp"))
    }

}
