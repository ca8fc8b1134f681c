/*
 * Waits for a Deferred and passes its outcome on through a new, already completed
 * CompletableDeferred. A Retrofit HttpException becomes a DomainHttpException with the status code
 * and the error body's message. Any other throwable passes through unchanged.
 */
package com.renleria.repository.shop.utils

import com.renleria.tntclub.domain.entity.DomainHttpException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

private const val MESSAGE = "message"

internal suspend fun <T> Deferred<T>.withDomainException(): CompletableDeferred<T> {

    val result = CompletableDeferred<T>()
    try {
        // await() rethrows the source's failure, so the catch below gets it.
        result.complete(await())
    } catch (e: Throwable) {
        result.completeExceptionally(
            when (e) {
                is HttpException -> httpExceptionToDomain(e)
                else -> e
            }
        )
    }

    return result
}

private fun httpExceptionToDomain(e: HttpException): DomainHttpException {
    val statusCode = e.code()
    val errorMessage = e.response()?.getErrorMessage() ?: ""

    return DomainHttpException(statusCode, errorMessage)
}

/**
 * A body of {"message":"Out of stock"} gives "Out of stock". A missing key, a non-JSON body or a
 * null body gives "".
 */
private fun Response<*>.getErrorMessage(): String {
    val json = errorBody()?.string()

    return if (json != null) {
        try {
            JSONObject(json).optString(MESSAGE)
        } catch (ex: JSONException) {
            ""
        }
    } else {
        ""
    }
}
