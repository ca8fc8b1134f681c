/*
 * Reply to the SMS password request.
 */
package ru.renritec.rutubeapi.network.request.phone

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

class RtPhoneSendSmsPasswordResponse(
    val success: Boolean? = null,
    val phone: List<String?>? = null,
    val message: String? = null
) : BaseJsonResponse() {
    /**
     * Without a phone list the plain message is returned; otherwise non-null entries are joined
     * with no separator, and an empty join gives null even when message is set.
     */
    fun getPhoneErrorMessage(): String? {
        if (phone == null) return message
        return StringBuilder().apply {
            phone.forEach { str -> if (str != null) append(str) }
        }.toString().takeIf { it.isNotEmpty() }
    }
}
