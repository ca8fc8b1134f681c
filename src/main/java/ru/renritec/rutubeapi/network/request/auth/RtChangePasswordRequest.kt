/*
 * POSTs a new password as form field new_pass to a caller-chosen path, parsed as
 * RtSocialAuthResponse.
 */
package ru.renritec.rutubeapi.network.request.auth

import okhttp3.FormBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

class RtChangePasswordRequest(private val segment: String, private val newPassword: String) :
    BaseJsonRequest<RtSocialAuthResponse>("auth") {

    /**
     * The caller's segment alone decides which endpoint receives the password.
     */
    override fun getPath() = segment

    override fun requestMethod() = METHOD.POST

    override fun getBody(): FormBody {
        return FormBody.Builder().add("new_pass", newPassword).build()
    }

    override fun getTryLaterAllowed() = true

    override fun needLogResponseBody() = true

}
