/*
 * Builds a POST to accounts/edit/password/phone/ that sets a new password for the account behind a
 * phone number, answered as RtPhoneChangePasswordResponse.
 */
package ru.renritec.rutubeapi.network.request.phone

import okhttp3.FormBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

/**
 * Запрос на изменение пароля по телефону в случае, если пользователь забыл пароль
 * accounts/edit/password/phone/
 */
class RtPhoneChangePasswordWhenForgotRequest (val login: String,
                                              val password: String) : BaseJsonRequest<RtPhoneChangePasswordResponse>() {

    override fun requestMethod(): METHOD {
        return METHOD.POST
    }

    override fun getPath(): String {
        return "accounts/edit/password/phone/"
    }

    override fun needLogResponseBody() = true

    /**
     * The login is sent unchanged under the form key "phone", without the %2B encoding that the
     * phone-check request applies, and the password goes under "password".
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

}
