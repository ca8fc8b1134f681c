package ru.renritec.rutubeapi.network.request.base

import ru.renritec.rutubeapi.network.executor.exception.RequestCancelledException
import java.io.Serializable

/*
 * Базовый класс для ответа от сервера, не завязанный на парсинг.
 * Содержит код ответа, эксепшн, если он произошел и ссылку на запрос.
 */

/*
 * Запрос, на который это ответ
 * Хэдеры, пришедшие от сервера
 * Код ответа
 * Было ли выкинуто исключение при запросе
 *
 */
open class BaseResponse  : Serializable {

    /**
     * Kept out of Java serialization, so a deserialized response has a null request.
     */
    @Transient
    var request: BaseRequest<out BaseResponse>? = null


    var exception: Exception? = null
    var code: Int? = null
    var headers : Map<String, List<String>>? = null

    var responseIsNull : Boolean? = null

    @WrongType
    open val detail: String? = null

    /*
     * Успех: код 200..204 и отсутствие исключения
     */
    open fun isSuccess() : Boolean {
        // A null code means no server reply and is never a success; 204 without an exception
        // succeeds, 205 does not.
        return code?.let { code -> code in 200..204 && null == exception } ?: false
    }

    fun serverResponded(): Boolean {
        return code != null
    }

    fun unauthorized(): Boolean {
        return code == 401
    }

    fun wasCancelled(): Boolean {
        return exception is RequestCancelledException
    }
}
