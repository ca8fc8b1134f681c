/*
 * Base for requests whose JSON body Gson turns into the response type; the URL is built from the
 * endpoint base, the resource path and an optional query string.
 */
package ru.renritec.rutubeapi.network.request.base

import com.google.gson.Gson
import ru.renritec.rutubeapi.network.endpoint.Endpoint

/*
 * Базовый класс для запросов, в которых ожидается json ответ
 */
abstract class BaseJsonRequest<T : BaseJsonResponse>
    constructor(groupId : String? = null)
    : BaseRequest<T>(groupId) {

    override fun parseResponse(body: String?) : T  {
        return parseJsonResponse(body, responseClass)
    }

    override fun getUrl(endpoint: Endpoint): String {
        val requestParams = getRequestParamsString()

        // The "?" is added only when the parameter string is not blank, so a request without
        // parameters gets endpoint URL plus path.
        return endpoint.getUrl() + getPath() + (if (requestParams.isNotBlank()) "?$requestParams" else "")
    }

    /*
     * Путь к ресурсу, например /api/v4/login.json или /trends.
     */
    abstract fun getPath(): String?

    open fun isAccountsBased(): Boolean = getPath()?.contains("accounts/") ?: false

    companion object {
        /**
         * One shared Gson instance, also used directly by subclasses.
         */
        val gson = Gson()

        protected fun <T : BaseJsonResponse> parseJsonResponse(body: String?, clazz: Class<T>): T {
            return gson.fromJson<T>(body, clazz)
        }
    }
}
