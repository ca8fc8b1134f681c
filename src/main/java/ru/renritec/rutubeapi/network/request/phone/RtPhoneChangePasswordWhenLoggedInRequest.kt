/*
 * Sends the same POST form to the same path as the forgotten-password request. The only difference
 * is that authorizationMode demands authorization, so it is for a user who is signed in.
 */
package ru.renritec.rutubeapi.network.request.phone

import okhttp3.FormBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

/**
 * Запрос на изменение пароля по телефону в случае, если пользователь залогинен
 * accounts/edit/password/phone/
 */
class RtPhoneChangePasswordWhenLoggedInRequest (val login: String,
                                                val password: String) : BaseJsonRequest<RtPhoneChangePasswordResponse>() {

    override fun requestMethod(): METHOD {
        return METHOD.POST
    }

    override fun getPath(): String {
        return "accounts/edit/password/phone/"
    }

    override fun needLogResponseBody() = true

    /**
     * Both fields are form-encoded as phone and password, and the login is passed as is with no
     * handling of a plus sign.
     */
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
     * REQUIRED makes this request need a signed-in session, whereas the forgotten-password variant
     * does not override this property.
     */
    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.REQUIRED
    }

}
