package ru.renritec.rutubeapi.network.request.phone

import okhttp3.FormBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode

/**
 * Запрос на привязку телефона к существующей авторизованной учетной записи в случае,
 * если аккаунт не привязан к верификации телефона и у пользователя ранее не был задан пароль
 * accounts/link/phone/
 */
@Suppress("EqualsOrHashCode")
class RtPhoneLinkRequest(val login: String, val password: String) : BaseJsonRequest<RtPhoneLinkResponse>() {

    override fun requestMethod(): METHOD {
        return METHOD.POST
    }

    override fun getPath(): String {
        return "accounts/link/phone/"
    }

    /**
     * The account must already be logged in, because the phone is linked to the current user.
     */
    override val authorizationMode: RtRequestAuthMode get() {
        return RtRequestAuthMode.REQUIRED
    }

    override fun needLogResponseBody() = true

    /**
     * The login is sent in the "phone" form field.
     */
    override fun getBody(): FormBody? {
        return FormBody.Builder()
            .add( "phone", login)
            .add( "password", password)
            .build()
    }

    override fun getTryLaterAllowed(): Boolean {
        return tryLaterAllowed
    }

    /**
     * This is set once at construction, so getTryLaterAllowed always returns true.
     */
    private val tryLaterAllowed = true

}
