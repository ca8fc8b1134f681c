/*
 * Runs API requests over OkHttp on a background RxJava scheduler and delivers results to listeners
 * on the Android main thread. Each call to execute registers a RequestInfo in executingRequests.
 * execRequestSync then builds and sends the HTTP call, and handleResponse removes the entry and
 * reports success, retries, parks the request in tryLaterRequests, or reports an error. Membership
 * in executingRequests is the cancellation signal: cancelRequest removes entries and reports the
 * cancellation itself, and any later result for a removed request is dropped. Parked requests are
 * resent when a connectivity broadcast reports a connected network, or when a later response shows
 * the server answered.
 */
package ru.renritec.rutubeapi.network.executor

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Call
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.executor.exception.RequestCancelledException
import ru.renritec.rutubeapi.network.executor.exception.RtUnknownNetworkException
import ru.renritec.rutubeapi.network.request.base.BaseRequest
import ru.renritec.rutubeapi.network.request.base.BaseResponse
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode
import ru.renritec.rutubeapi.network.utils.Functions
import ru.renritec.rutubeapi.network.utils.JSONFormatter
import ru.renritec.rutubeapi.network.utils.addParametersToUrl

open class RtTVNetworkExecutor {

    /**
     * Registers the connectivity receiver on the given context and builds a client with connect,
     * write and read timeouts of REQUEST_TIMEOUT_SECONDS each.
     */
    constructor(context: Context, endpoint: Endpoint, debugLogEnabled: Boolean, authDelegate: RtTVAuthDelegate?, overrideUserAgent: String? = null) {
        this.context = context
        this.endpoint = endpoint
        this.debugLogEnabled = debugLogEnabled
        this.authDelegate = authDelegate
        this.overrideUserAgent = overrideUserAgent

        context.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        builder.connectTimeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        builder.writeTimeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        builder.readTimeout(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        cookieJar?.let {
            builder.cookieJar(it)
        }
        okHttpClient = builder.build()
    }
    /**
     * Runs the other constructor first, then derives a client from it with newBuilder, so the
     * timeouts carry over and only the cookie jar is replaced.
     */
    constructor(context: Context, endpoint: Endpoint, debugLogEnabled: Boolean, authDelegate: RtTVAuthDelegate?, overrideUserAgent: String? = null, cookieJar: CookieJar = CookieJar.NO_COOKIES)
            : this(context, endpoint, debugLogEnabled, authDelegate, overrideUserAgent) {
        this.cookieJar = cookieJar
        okHttpClient = okHttpClient.newBuilder().cookieJar(cookieJar).build()
    }



    /**
     * Carries the parsed response as the single value emitted by the RxJava Single in
     * executeInternal.
     */
    private data class Wrapper<E : BaseResponse>(val response: E)


    companion object {
        /**
         * Each of the three client timeouts gets this value on its own, so they do not cap a whole
         * request at 20 seconds in total.
         */
        const val REQUEST_TIMEOUT_SECONDS = 20L
        const val TAG_MF = "NETWORKtv"
        /**
         * tryCount is raised before each attempt, so a request makes at most four attempts in a
         * row. Retries are allowed after attempts 1, 2 and 3; after the fourth, tryCount is 4 and
         * the check fails.
         */
        private const val MAX_TRY_COUNT = 4
    }

    val context: Context
    val endpoint: Endpoint
    private val overrideUserAgent: String?
    val debugLogEnabled: Boolean
    val authDelegate: RtTVAuthDelegate?
    private val executingRequests: MutableList<RequestInfo> = Collections.synchronizedList(arrayListOf())
    /**
     * URL and response code of the most recently parked request, passed to listeners together with
     * the parked count.
     */
    private var tryLatterRequestUrl: String? = null
    private var tryLatterRequestCode: Int? = null
    /**
     * Requests that failed without a server response and wait to be resent by
     * tryAgainLaterRequests. cancelRequest takes this list's lock while already holding the lock
     * of executingRequests.
     */
    private val tryLaterRequests: MutableList<RequestInfo> = Collections.synchronizedList(arrayListOf())
    private val listeners: MutableList<IRtNetworkExecutorListener> = ArrayList()
    /**
     * When set, it sees every handled response first and can take over delivery to the listener;
     * see onInterceptResponse.
     */
    var responseInterceptor: IInterceptor? = null
    private var cachedUserAgent: String? = null

    protected val tagtv: String = TAG_MF

    /**
     * call is filled in by execRequestSync once the OkHttp call exists, so cancelRequest can abort
     * it while it is in flight.
     */
    protected data class RequestInfo(val request: BaseRequest<BaseResponse>,
                                     val listener: AbstractRequestListener<BaseResponse>?,
                                     var call: Call? = null)

    /**
     * Listens for the connectivity broadcast registered in the constructor. A CONNECTED state
     * resends all parked requests; any other state does nothing.
     */
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extras: Bundle? = intent.extras
            if (extras != null) {
                val networkInfo: NetworkInfo? = extras.get(ConnectivityManager.EXTRA_NETWORK_INFO) as NetworkInfo?
                if (networkInfo != null && networkInfo.state == NetworkInfo.State.CONNECTED) {
                    tryAgainLaterRequests()
                } else
                    if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                        // there are no active connections
                    }
            }
        }
    }

    /**
     * The override wins. Otherwise the agent is built once, as "RenritecTvAndroid(" + device name +
     * ")".
     */
    val userAgent: String
        get() {
            if (overrideUserAgent != null) {
                return overrideUserAgent
            }
            if (cachedUserAgent == null) {
                val localCachedUserAgent = StringBuilder("RenritecTvAndroid(")
                localCachedUserAgent.append(Functions.getDeviceName()).append(')')
                cachedUserAgent = localCachedUserAgent.toString()
            }
            return cachedUserAgent!!
        }

    private var okHttpClient: OkHttpClient
    private var cookieJar: CookieJar? = null

    /**
     * Creates the response reflectively through responseClass, so the response class needs a
     * public no-argument constructor. Used when a request turns out to be cancelled before its
     * call is sent.
     */
    private fun <E : BaseResponse, T : BaseRequest<E>> createCanceledResponse(request: T): E {
        val response = request.responseClass.newInstance()
        response.exception = RequestCancelledException()
        response.request = request
        return response
    }

    /**
     * Locks the list for the scan, since iterating a synchronized list is not atomic by itself;
     * matching uses the request's equals.
     */
    private fun findExecutingRequest(request: BaseRequest<*>): RequestInfo? = synchronized(executingRequests) {
        executingRequests.firstOrNull { it.request == request }
    }

    /**
     * Decides whether a failed response is sent again. None never retries, and NoInternet retries
     * up to the try limit whatever the code. Not401 does the same but stops on a 401: with
     * tryCount 2, a 500 or a missing code retries while a 401 does not.
     */
    private fun isRepeatAllowed(request: BaseRequest<*>, responseCode: Int?) = when (request.retryType) {
        RetryType.None -> false
        RetryType.Not401 -> request.tryCount < MAX_TRY_COUNT && (responseCode == null || responseCode != 401)
        RetryType.NoInternet -> request.tryCount < MAX_TRY_COUNT
    }

    private var prevTryLaterCount: Int? = null
    /**
     * Calls every listener only when the parked count differs from the last one reported, and the
     * first call always reports. Parking one request moves the count from 0 to 1 and notifies; a
     * cancel that removes nothing leaves it at 1 and stays silent.
     */
    private fun notifyTryLaterRequestChanged() {
        if (prevTryLaterCount == null || prevTryLaterCount != tryLaterRequests.size) {
            prevTryLaterCount = tryLaterRequests.size
            for (listener in listeners) {
                listener.onTryLaterRequestsCountChanged(tryLatterRequestUrl, tryLaterRequests.size, tryLatterRequestCode)
            }
        }
    }

    /**
     * Cancels every active and parked request with this id. Active ones are removed and their
     * OkHttp call is cancelled. The listener then gets onError and onAfterRequest with a
     * RequestCancelledException response. The removal makes handleResponse drop whatever result
     * the aborted call later produces.
     */
    fun cancelRequest(uniqueId: Long) {
        synchronized(executingRequests) {
            // filter returns a copy, so removing from executingRequests while looping over that
            // copy is allowed.
            executingRequests.filter { it.request.uniqueId == uniqueId }.forEach {
                executingRequests.remove(it)
                it.call?.cancel()
                val response: BaseResponse = createResponseFromString(request = it.request, responseBody = null, code = null, headers = null)
                response.exception = RequestCancelledException()
                // Listeners get the callbacks on the main thread: directly when already there,
                // otherwise posted to a main-looper Handler.
                if (Looper.getMainLooper().thread === Thread.currentThread()) {
                    it.listener?.onError(response)
                    it.listener?.onAfterRequest(response)
                } else {
                    Handler(Looper.getMainLooper()).post {
                        it.listener?.onError(response)
                        it.listener?.onAfterRequest(response)
                    }
                }
            }
            // Locks are taken in the order executingRequests, then tryLaterRequests. Parked
            // requests always get their callbacks posted, even when this runs on the main thread.
            synchronized(tryLaterRequests) {
                tryLaterRequests.filter { it.request.uniqueId == uniqueId }.forEach {
                    tryLaterRequests.remove(it)
                    val response: BaseResponse = createResponseFromString(request = it.request, responseBody = null, code = null, headers = null)
                    response.exception = RequestCancelledException()
                    Handler(Looper.getMainLooper()).post {
                        it.listener?.onError(response)
                        it.listener?.onAfterRequest(response)
                    }
                }
            }
            notifyTryLaterRequestChanged()
        }
    }

    /**
     * Cancels the group's active requests through cancelRequest, which takes the same lock again;
     * JVM monitors are reentrant, so this does not block.
     */
    fun cancelRequestGroup(groupId: String) {
        synchronized(executingRequests) {
            executingRequests.filter {
                it.request.groupId == groupId
            }.forEach {
                cancelRequest(it.request.uniqueId)
            }
        }
        // Parked requests of the group are only removed; their listeners receive no callback here.
        synchronized(tryLaterRequests) {
            tryLaterRequests.removeAll { it.request.groupId == groupId }
        }
        notifyTryLaterRequestChanged()
    }

    /**
     * Builds the typed response for a request from a raw body. A null body, a null parse result or
     * a parse exception yields a fresh instance from responseClass. Code, request and headers are
     * set in every case.
     */
    protected fun <E : BaseResponse, T : BaseRequest<E>> createResponseFromString(request: T,
                                                                                 responseBody: String?,
                                                                                 code: Int?,
                                                                                 headers: Map<String, List<String>>?): E {
        var response: E?
        var exception: java.lang.Exception?
        try {
            exception = null

            response = if (responseBody != null) request.parseResponse(responseBody)
            else null
        } catch (e: java.lang.Exception) {
            response = null
            exception = e
        }

        if (response == null) {
            response = request.responseClass.newInstance()
        }

        response!!.code = code
        // a parse error is kept only on responses that otherwise count as successful
        response.exception = if (response.isSuccess()) exception else null
        response.request = request
        response.headers = headers
        return response
    }

    /**
     * Sends one request synchronously on the calling thread and returns a response instead of
     * throwing. Network and parse failures end up in response.exception.
     */
    protected open fun <E : BaseResponse, T : BaseRequest<E>> execRequestSync(request: T): E {
        var responseBody: ResponseBody? = null

        val url: String = addParametersToUrl(request.getUrl(endpoint), endpoint.additionalGetParameters)!!
        var requestBody = request.getBody()
        val method = request.requestMethod()
        // OkHttp rejects POST, PUT and PATCH without a body and GET with one, so an empty form
        // body is supplied here or the body is dropped below.
        if (requestBody == null && (method === METHOD.POST || method === METHOD.PUT || method === METHOD.PATCH)) {
            requestBody = FormBody.Builder().build()
        }
        if (requestBody != null && method === METHOD.GET) {
            requestBody = null
        }

        val builder: Request.Builder = Request.Builder()
                .method(method.name, requestBody)
                .url(url)
                .tag(request.uniqueId)

        if (debugLogEnabled) {
            Functions.log(tagtv, "${request.javaClass.simpleName}: $method ${url.trim()}")
        }


        val authorizationMode: RtRequestAuthMode = request.authorizationMode
        // A required token that cannot be added ends the request with a synthetic 401 and body
        // "{}", with no network traffic. With RetryType.Not401 this response is never retried.
        if (authorizationMode === RtRequestAuthMode.REQUIRED) {
            if (authDelegate == null || !authDelegate.addAuthToRequest(request)) {
                Functions.log(tagtv, "${request::class.simpleName}: requires authorization, but token = NULL")
                return createResponseFromString(request, "{}", 401, null)
            }
        }
        // Every mode except FORBIDDEN gets the delegate's auth, so a REQUIRED request that passed
        // the check above goes through addAuthToRequest a second time. This runs before
        // request.requiredHeaders is read below.
        if (authorizationMode != RtRequestAuthMode.FORBIDDEN) {
            authDelegate?.addAuthToRequest(request)
        }

        // addHeader appends rather than replaces, so a name present in both the endpoint and the
        // request headers is sent twice.
        builder.addHeader("User-Agent", userAgent)
        for (header in endpoint.requiredHeaders) {
            builder.addHeader(header.first, header.second)
        }
        for (header in request.requiredHeaders) {
            builder.addHeader(header.first, header.second)
        }
        val okRequest: Request = builder.build()
        val call: Call = okHttpClient.newCall(okRequest)
        // Checked after the call is built but before it is sent, so a cancel issued earlier
        // returns a cancelled response with no network traffic.
        if (isCancelled(request)) {
            return createCanceledResponse(request)
        }

        var response: Response?
        var responseCode: Int? = null
        var responseHeaders: Map<String, List<String>>? = null
        try {
            // Storing the call lets cancelRequest abort it while execute blocks; the aborted call
            // throws and falls into the catch below.
            findExecutingRequest(request)?.let { it.call = call }
            response = call.execute()
            if (response != null) {
                responseBody = response.body
                responseCode = response.code
                if (request.collectHeaders) {
                    responseHeaders = response.headers.toMultimap()
                }
            }
            // string() reads the whole body into memory; the finally block closes the body whether
            // or not reading succeeded.
            val responseStr: String? = responseBody?.string()
            if (debugLogEnabled && request.needLogResponseBody()) {
                val logText = ":\n${JSONFormatter.formatStr(responseStr)}"
                val fullUrl = addParametersToUrl(request.getUrl(endpoint), endpoint.additionalGetParameters)!!
                Functions.log(tagtv, "${request.responseClass.simpleName} $fullUrl, code = ${responseCode}$logText")
            }
            return createResponseFromString(request, responseStr, responseCode, responseHeaders)
        } catch (error: Exception) {
            Functions.log(tagtv, request.javaClass.simpleName + " ERROR: " + error.localizedMessage)
            val errorResponse = createResponseFromString(request, null, null, null)
            errorResponse.exception = error
            return errorResponse
        } finally {
            responseBody?.close()
        }
    }


    /**
     * Reports only onAfterRequest, which handleResponse and cancelRequest call for success, error
     * and cancellation alike.
     */
    fun <E : BaseResponse, T : BaseRequest<E>> execute(request: T, onFinish: ((response: E) -> Unit)) =
            execute(request, object : AbstractRequestListener<E>() {
                override fun onAfterRequest(response: E) {
                    onFinish(response)
                }
            })

    @SuppressLint("CheckResult")
    protected open fun <E : BaseResponse, T : BaseRequest<E>> executeInternal(request: T, listener: AbstractRequestListener<E>?) : Long {
        request.tryCount++
        val callable: Callable<Wrapper<E>> = Callable<Wrapper<E>> { Wrapper(execRequestSync(request)) }
        val single: Single<Wrapper<E>> = SingleFromCallable(callable)
        single
                .timeout(request.overrideTimeoutMillis?.toLong()
                        ?: Long.MAX_VALUE, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ wrapper: Wrapper<E> ->
                    handleResponse(request, listener, wrapper.response)
                }, { t ->
                    t.printStackTrace()
                    // A Throwable that is not an Exception is replaced by
                    // RtUnknownNetworkException. Either way the failure takes the same
                    // handleResponse path as an HTTP error, including retries.
                    val exception = t as? Exception
                    val response = createResponseFromString<E, T>(request, null, null, null)
                    response.exception = exception ?: RtUnknownNetworkException()
                    handleResponse(request, listener, response)
                })
        return request.uniqueId
    }

    /**
     * Runs all requests concurrently and calls onFinish once, after each has reached
     * onAfterRequest, with results keyed by request. An empty list finishes at once with an empty
     * map. The same request object passed twice is counted twice but stored once. Retried and
     * parked requests hold off onFinish until they end.
     */
    fun executeList(requests: List<BaseRequest<out BaseResponse>>,
                    listener: AbstractRequestArrayListener?,
                    overrideTimeoutMillis: Int? = null) {
        if (requests.isEmpty()) {
            listener?.onFinish(mapOf())
        } else {
            val responses: HashMap<BaseRequest<out BaseResponse>, BaseResponse> = HashMap()
            val counter = AtomicInteger(requests.size)
            for (request in requests) {
                this.execute(request, object : AbstractRequestListener<BaseResponse>() {
                    override fun onAfterRequest(response: BaseResponse) {
                        responses[request] = response
                        if (counter.decrementAndGet() == 0) {
                            listener?.onFinish(responses)
                        }
                    }
                }, overrideTimeoutMillis)
            }
        }
    }

    /**
     * Runs on the main thread after each attempt. A request no longer in executingRequests was
     * cancelled, so its result is dropped without callbacks.
     */
    protected open fun <E : BaseResponse, T : BaseRequest<E>> handleResponse(request: T,
                                                                             listener: AbstractRequestListener<E>?,
                                                                             response: E) {
        if (isCancelled(request)) {
            return
        }
        val requestInfo: RequestInfo? = findExecutingRequest(request)
        synchronized(executingRequests) {
            requestInfo?.let { executingRequests.remove(it) }
        }
        // When the interceptor returns true, this method calls no listener methods; delivery then
        // depends on whether the interceptor runs the lambda it was given.
        val isIntercepted: Boolean = onInterceptResponse(response, listener)
        if (!isIntercepted) {
            if (response.isSuccess()) {
                listener?.onSuccess(response)
                listener?.onAfterRequest(response)
            } else {
                // A retry goes through execute, which registers a fresh RequestInfo, so the
                // request counts as active again.
                if (isRepeatAllowed(request, response.code)) {
                    this.execute(request, listener, request.overrideTimeoutMillis)
                } else if (!response.serverResponded() && request.getTryLaterAllowed()) {
                    synchronized(tryLaterRequests) {
                        tryLatterRequestUrl = requestInfo?.request?.getUrl(endpoint)
                        tryLatterRequestCode = response.code
                        requestInfo?.let { requestInfo ->
                            tryLaterRequests.add(requestInfo)
                        }
                    }
                    requestInfo?.call = null
                    request.tryCount = 0
                    notifyTryLaterRequestChanged()
                } else {
                    listener?.onError(response)
                    listener?.onAfterRequest(response)
                }
            }
        }
        // Any server answer, even an error or an intercepted one, resends all parked requests.
        if (response.serverResponded()) {
            tryAgainLaterRequests()
        }
    }

    /**
     * Snapshots and clears the parked list, reports the new count, then resends each request with
     * its original listener. Any timeout override stays on the request object and applies again.
     */
    fun tryAgainLaterRequests() {
        val requestsCopy: List<RequestInfo> = ArrayList(tryLaterRequests)
        synchronized(tryLaterRequests) {
            tryLaterRequests.clear()
        }
        notifyTryLaterRequestChanged()
        for (tryLaterRequestInfo in requestsCopy) {
            execute(tryLaterRequestInfo.request, tryLaterRequestInfo.listener)
        }
    }

    /**
     * Registers the request as active before starting it, so isCancelled sees it and cancelRequest
     * can find it. Returns uniqueId for use with cancelRequest. A null overrideTimeoutMillis keeps
     * any value already set on the request.
     */
    fun <E : BaseResponse, T : BaseRequest<out E>> execute(request: T,
                                                           listener: AbstractRequestListener<E>? = null,
                                                           overrideTimeoutMillis: Int? = null): Long {
        if (overrideTimeoutMillis != null) {
            request.overrideTimeoutMillis = overrideTimeoutMillis
        }
        // Request and listener are stored with their types widened by unchecked casts.
        val requestInfo = RequestInfo(request as BaseRequest<BaseResponse>,
                listener as AbstractRequestListener<BaseResponse>?)
        synchronized(executingRequests) { executingRequests.add(requestInfo) }
        return executeInternal(request, listener)
    }

    /**
     * True both for cancelled requests and for requests already handled, since both are gone from
     * executingRequests.
     */
    private fun isCancelled(request: BaseRequest<*>) = (findExecutingRequest(request) == null)

    /**
     * With no interceptor the response is never intercepted. The lambda passed to the interceptor
     * delivers onError and onAfterRequest only if the interceptor runs it.
     */
    private fun <E : BaseResponse> onInterceptResponse(response: E,
                                                       listener: AbstractRequestListener<E>?) =
            responseInterceptor?.interceptResponse(response) {
                listener?.onError(response)
                listener?.onAfterRequest(response)
            } ?: false
}
