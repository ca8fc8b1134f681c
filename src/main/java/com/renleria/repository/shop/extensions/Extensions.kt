package com.renleria.repository.shop.extensions

import com.renleria.repository.shop.utils.withDomainException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun <T> fromContextAsync(body: suspend CoroutineScope.() -> T): Deferred<T> {
    // coroutineScope returns only after body finishes, so the returned Deferred is already
    // complete.
    return coroutineScope {
        async(block = body)
    }
}

/**
 * Runs [body] on the IO dispatcher in a scope of its own, so that a failure stays in the returned
 * Deferred instead of cancelling the caller; HTTP errors become DomainHttpException.
 */
internal suspend fun <T> ioAsync(body: suspend CoroutineScope.() -> T): Deferred<T> =
    CoroutineScope(Dispatchers.IO).async(block = body).withDomainException()
