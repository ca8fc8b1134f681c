/*
 * Contract for running HTTP requests against a set base URL and headers, handing the body to an
 * Endpoint or a lambda, and reporting timeouts, errors and bad responses through Callback.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository

import android.util.ArrayMap

import okhttp3.Response

import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.NetworkResponse

internal interface NetworkClient {
    interface Callback {
        fun onTimeout()
        fun onError(t: Throwable)
        fun onBadResponse(response: Response? = null)
    }

    fun setBaseUrl(url: String)
    fun setHeaders(headers: ArrayMap<String, String>)
    fun executeRequest(endpoint: Endpoint, timeoutSeconds: Long, callback: Callback)
    fun executeRequest(
        path: String,
        timeoutSeconds: Long,
        callback: Callback,
        onSuccess: (NetworkResponse) -> Unit
    )
}
