/*
 * Runs GET requests asynchronously through OkHttp and posts every outcome to the handler's thread.
 * setBaseUrl and setHeaders must both run before executeRequest, because reading either lateinit
 * field earlier throws. Each request uses a derived client with one overall call timeout, builds
 * its URL under /api/, and routes the result to onSuccess, onBadResponse or onTimeout.
 */
package tech.galvatix.player.internal.feature.content.uma.data.repository.impl

import android.os.Handler
import android.util.ArrayMap

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import tech.galvatix.player.internal.feature.content.uma.data.repository.Endpoint
import tech.galvatix.player.internal.feature.content.uma.data.repository.NetworkClient
import tech.galvatix.player.pub.config.toOkHttpHeaders

internal class NetworkClientImpl(
    private val client: OkHttpClient,
    private val uiHandler: Handler
) : NetworkClient {
    private lateinit var baseUrl: String
    private lateinit var headers: Headers

    /**
     * Zero disables the connect, read and write limits, so only the call timeout bounds the
     * exchange; for example, 10 gives ten seconds in total, including reading the body.
     */
    private fun OkHttpClient.withTimeout(timeoutSeconds: Long): OkHttpClient =
        this.newBuilder()
            .connectTimeout(0, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .writeTimeout(0, TimeUnit.SECONDS)
            .callTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .build()

    override fun setBaseUrl(url: String) {
        baseUrl = url
    }

    override fun setHeaders(headers: ArrayMap<String, String>) {
        this.headers = headers.toOkHttpHeaders()
    }

    override fun executeRequest(endpoint: Endpoint, timeoutSeconds: Long, callback: NetworkClient.Callback) {
        executeRequest(
            path = endpoint.path,
            timeoutSeconds = timeoutSeconds,
            callback = callback,
            onSuccess = endpoint::consume
        )
    }

    override fun executeRequest(
        path: String,
        timeoutSeconds: Long,
        callback: NetworkClient.Callback,
        onSuccess: (NetworkResponse) -> Unit
    ) {
        // A base B and path play/options/7/?no_404=true give B/api/play/options/7/?no_404=true; a
        // trailing slash on B doubles the slash.
        val request: okhttp3.Request = Request.Builder()
            .headers(headers)
            .url("$baseUrl/api/$path")
            .build()

        client.withTimeout(timeoutSeconds)
            .newCall(request).enqueue(object : okhttp3.Callback {
                override fun onResponse(call: Call, response: Response) {
                    if (response.isSuccessful.not()) {
                        // Any status outside 200 to 299 lands here, and the response goes to the
                        // callback unread.
                        uiHandler.post { callback.onBadResponse(response) }
                    } else {
                        // string() blocks and consumes the stream once, so the body is read here
                        // on OkHttp's thread.
                        val body = response.body?.string()
                        if (body != null) {
                            uiHandler.post {
                                // Server time comes from the Date header; a missing or unparsable
                                // value gives null.
                                onSuccess(NetworkResponse(response.code, response.headers.getDate(HEADER_DATE), body))
                            }
                        } else {
                            uiHandler.post {
                                callback.onBadResponse()
                            }
                        }
                    }
                }

                // Every IOException, not only a timeout, is reported as onTimeout.
                override fun onFailure(call: Call, e: IOException) {
                    uiHandler.post {
                        callback.onTimeout()
                    }
                }
            })
    }

    companion object {
        private const val HEADER_DATE = "Date"
    }
}
