package com.renleria.repository.shop.extensions

import kotlinx.coroutines.CoroutineScope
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
