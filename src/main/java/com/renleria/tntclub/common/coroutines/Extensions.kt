/*
 * Runs a Retrofit call on the current thread and reports the outcome to an ExecuteCallback, and
 * completes a CompletableDeferred only if it has not been cancelled.
 */
package com.renleria.tntclub.common.coroutines

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.HttpException
import timber.log.Timber

fun <T> Call<T>.executeSync(callback: ExecuteCallback<T>) {
    try {

        val response = execute()
        if (response.isSuccessful) {
            // A successful response without a body, or any exception thrown inside onSuccess, ends
            // up in onFail through the catch below.
            callback.onSuccess(response.body() ?: throw NullPointerException("Loss response body"))
        } else {
            callback.onFail(HttpException(response))
        }

    } catch (e: Throwable) {
        callback.onFail(e)
    }
}

fun <T> executeCallback(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): ExecuteCallback<T> =
    object : ExecuteCallback<T> {
        override fun onSuccess(body: T) {
            onSuccess.invoke(body)
        }

        override fun onFail(e: Throwable) {
            onError.invoke(e)
        }
    }


internal fun <T> CompletableDeferred<T>.onError(t: Throwable) {
    Timber.e(t)
    // The error is logged even when the deferred was cancelled, but the deferred is then left
    // uncompleted.
    if (!this.isCancelled) {
        completeExceptionally(t)
    }
}

internal fun <T> CompletableDeferred<T>.onResume(o: T) {
    if (!this.isCancelled) {
        complete(o)
    }
}
