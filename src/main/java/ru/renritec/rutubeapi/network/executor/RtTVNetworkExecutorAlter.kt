/*
 * Runs requests synchronously over OkHttp and routes their responses, adding a TV auth delegate, a
 * device-based default User-Agent and an optional response interceptor to the base executor.
 * execRequestSync builds the HTTP call from the request's URL, body, method and headers, records
 * it on the matching executing-request entry, and turns the outcome into a response through
 * createResponseFromString. handleResponse then removes that entry from executingRequests and,
 * unless the interceptor takes the response, sends it to success, a repeat, the try-later queue or
 * error.
 */
package ru.renritec.rutubeapi.network.executor

import android.content.Context

import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.ResponseBody

import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.request.base.BaseRequest
import ru.renritec.rutubeapi.network.request.base.BaseResponse
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode
import ru.renritec.rutubeapi.network.utils.Functions
import ru.renritec.rutubeapi.network.utils.JSONFormatter
import ru.renritec.rutubeapi.network.utils.addParametersToUrl

open class RtTVNetworkExecutorAlter(
    context: Context,
    endpoint: Endpoint,
    debugLogEnabled: Boolean,
    private val authTVDelegate: RtTVAuthDelegate?,
    private val overrideUserAgent: String? = null
) : RtNetworkExecutor(context, endpoint, debugLogEnabled, authTVDelegate as? RtAuthDelegate, overrideUserAgent ?: "RenritecTvAndroid(${Functions.getDeviceName()})") {

    /**
     * When set, it sees each response in handleResponse first, and a true result from it skips the
     * default dispatch.
     */
    var responseInterceptor: IInterceptor? = null


    /**
     * Also takes a cookie jar, which defaults to no cookies and is applied after the primary
     * constructor has run.
     */
    constructor(
        context: Context,
        endpoint: Endpoint,
        debugLogEnabled: Boolean,
        authTVDelegate: RtTVAuthDelegate?,
        overrideUserAgent: String? = null,
        cookieJar: CookieJar = CookieJar.NO_COOKIES
    ) : this(
        context, endpoint, debugLogEnabled,
        authTVDelegate, overrideUserAgent
    ) {
        setCookieJar(cookieJar)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun <E : BaseResponse, T : BaseRequest<out E>> execRequestSync(request: T): E {
        val requestUrl = addParametersToUrl(request.getUrl(endpoint), endpoint.additionalGetParameters)!!
        var formBody = request.getBody()
        val method = request.requestMethod()
        var responseBody: ResponseBody? = null
        // OkHttp requires a body for POST, PUT and PATCH, so a missing body becomes an empty form
        // body.
        if (formBody == null && (method == METHOD.POST || method == METHOD.PUT || method == METHOD.PATCH)) {
            formBody = FormBody.Builder().build()
        }
        // OkHttp rejects a body on GET, so any body the request supplies is dropped.
        if (formBody != null && method == METHOD.GET) {
            formBody = null
        }
        val builder = Request.Builder()
            .method(
                method.name,
                formBody
            )
            .url(requestUrl)
            .tag(request.uniqueId)
        if (debugLogEnabled) {
            Functions.log(tag, "${request::class.java.simpleName}: $method ${requestUrl.trim()}")
        }

        val authorizationMode = request.authorizationMode
        // In REQUIRED mode, failing to attach auth returns a 401 response with body {} without
        // contacting the server.
        if (authorizationMode == RtRequestAuthMode.REQUIRED) {
            if ((authDelegate as? RtTVAuthDelegate)?.addAuthToRequest(request) != true) {
                Functions.log(tag, "${request::class.simpleName}: requires authorization, but token = NULL")
                return createResponseFromString(request, "{}", 401, null) as E
            }
        }
        // Every mode except FORBIDDEN tries to add auth, and the result is ignored here.
        if (authorizationMode != RtRequestAuthMode.FORBIDDEN) {
            (authDelegate as? RtTVAuthDelegate)?.addAuthToRequest(request)
        }
        builder.addHeader("User-Agent", getUserAgent())

        // Endpoint headers go in before request headers, and addHeader appends, so a name given by
        // both is sent twice.
        for (item: Pair<String, String> in endpoint.requiredHeaders) {
            builder.addHeader(item.first, item.second)
        }

        for (item: Pair<String, String> in request.requiredHeaders) {
            builder.addHeader(item.first, item.second)
        }

        val call = okHttpClient.newCall(builder.build())
        // Cancellation is checked after the call is built but before it is recorded or executed,
        // and a canceled response is returned in its place.
        if (isCancelled(request)) {
            return createCanceledResponse(request) as E
        }

        try {
            val requestInList = findExecutingRequest(request)
            requestInList?.call = call

            // This blocks the calling thread, and the body is read fully into a string, then
            // closed in finally.
            val response = call.execute()
            responseBody = response.body
            val responseBodyStr = responseBody?.string()
            if (debugLogEnabled && request.needLogResponseBody()) {
                val textBody = ":\n" + JSONFormatter.formatStr(responseBodyStr)
                val requestUrlLog = addParametersToUrl(request.getUrl(endpoint), endpoint.additionalGetParameters)!!
                Functions.log(tag, "${request.responseClass.simpleName} $requestUrlLog, code = ${response.code}$textBody")
            }

            // Headers are passed on as a name-to-values map only when the request asks for them;
            // otherwise the value is null.
            val headers = if (request.collectHeaders) {
                val multiMap = response.headers.toMultimap()
                multiMap
            } else null

            return createResponseFromString(request, responseBodyStr, response.code, headers)
        } catch (ex: Exception) {
            Functions.log(tag, "${request::class.java.simpleName} ERROR: ${ex.localizedMessage}")
            return createResponseFromString(request, null, null, null).also {
                it.exception = ex
            }
        } finally {
            responseBody?.close()
        }
    }

    override fun <E : BaseResponse, T : BaseRequest<out E>> handleResponse(
        request: T,
        listener: AbstractRequestListener<E>?,
        response: E
    ) {
        // A cancelled request gets no callbacks and is neither removed from executingRequests nor
        // queued.
        if (isCancelled(request)) return

        val requestInList = findExecutingRequest(request)
        synchronized(executingRequests) {
            executingRequests.remove(requestInList)
        }
        if (!onInterceptResponse(response, listener)) {
            when {
                response.isSuccess() -> {
                    listener?.onSuccess(response)
                    listener?.onAfterRequest(response)
                }
                isRepeatAllowed(request, response.code) -> {
                    execute(request, listener, request.overrideTimeoutMillis)
                }
                // With no server reply and try-later allowed, the entry is queued and its URL and
                // code are recorded, then its call is cleared, tryCount is reset to 0 and
                // notifyTryLaterRequestChanged runs.
                !response.serverResponded() && request.getTryLaterAllowed() -> {
                    synchronized(tryLaterRequests) {
                        val url = requestInList?.request?.getUrl(endpoint)
                        tryLatterRequestUrl = url
                        tryLatterRequestCode = response.code
                        requestInList?.let { tryLaterRequests.add(it) }
                    }
                    requestInList?.call = null
                    request.tryCount = 0
                    notifyTryLaterRequestChanged()
                }
                else -> {
                    listener?.onError(response)
                    listener?.onAfterRequest(response)
                }
            }
        }
        // This runs even after interception, so any response the server answered triggers
        // tryAgainLaterRequests.
        if (response.serverResponded()) {
            tryAgainLaterRequests()
        }
    }

    /**
     * Passes the response to the interceptor with a callback that sends the value it receives to
     * onSuccess or onError, chosen by the original response's isSuccess, and then to
     * onAfterRequest; returns false when no interceptor is set.
     */
    private fun <E : BaseResponse> onInterceptResponse(
        response: E,
        listener: AbstractRequestListener<E>?
    ): Boolean {
        return responseInterceptor?.interceptResponse(response) {
            if (response.isSuccess()) {
                listener?.onSuccess(it as E)
            } else {
                listener?.onError(it as E)
            }
            listener?.onAfterRequest(it as E)
        } ?: false
    }
}
