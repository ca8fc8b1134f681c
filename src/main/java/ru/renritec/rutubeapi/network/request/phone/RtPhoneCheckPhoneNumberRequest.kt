package ru.renritec.rutubeapi.network.request.phone

import java.util.HashMap
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest

/**
 * POJO для accounts/check/phone/ - запрос на проверку введеного номера телефона при входе
 */
class RtPhoneCheckPhoneNumberRequest(val login: String) : BaseJsonRequest<RtPhoneCheckPhoneNumberResponse>() {

    override fun requestMethod(): METHOD {
        return METHOD.GET
    }

    override fun getPath(): String {
        return "accounts/check/phone/"
    }

    override fun getParamsToMap(map: HashMap<String, String>) {
        map["phone"] = processLogin()
        map["format"] = "json"
    }

    /**
     * replace swaps every '+'. Examples: "+79001234567" gives "%2B79001234567", and "79001234567"
     * gives "%2B79001234567".
     */
    fun processLogin(): String {
        return if (login.contains('+')) login.replace("+", "%2B") else "%2B$login" //для +7 и для 7 вернет %2B7
    }

}
