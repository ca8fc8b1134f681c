package ru.renritec.rutubeapi.network.request.phone

import ru.renritec.rutubeapi.network.request.base.BaseJsonResponse

/**
 * POJO для accounts/check/phone/
 */
class RtPhoneCheckPhoneNumberResponse (val status: String? = null,
                                       val sent: Boolean? = null,
                                       val phone: List<String>? = null) : BaseJsonResponse() {

    /**
     * Status values are listed for reference. The status field itself stays a raw String.
     */
    enum class StatusType {
        /** Номер существует, неизвестно, отправлена ли смс  */
        ok,
        /**
         * Номер был создан, когда сервис не использовал для учетных записей телефоны.
         * Проверка указанного телефона не пройдена (неизвестно, совпадает ли телефон, или нет)
         */
        migrated,
        /**
         * Номер новый (не существует), отправить смс с кодом подтверждения.
         */
        new_
    }

    /**
     * Joins the phone entries with no separator. Returns null when the list is absent or yields an
     * empty string. Example 1 below gives "Только для RU-номеров".
     */
    fun getPhoneErrorMessage(): String? {
        if (phone == null) {
            return null
        }
        val stringBuilder = StringBuilder()
        phone.forEach () {
            if (it != null) {
                stringBuilder.append(it)
            }
        }
        val resultError = stringBuilder.toString()
        return if (resultError.isNotEmpty()) {
            resultError
        } else {
            null
        }
    }

    //пример 1: {"status": "new", "sent": false, "phone": ["Только для RU-номеров"]}
    //пример 2: {"status": "ok", "sent": true}
    //пример 3: {"status": "new", "message": "Код отправлен повторно. Если смс не пришла, попробуйте через 5 минут."}
}
