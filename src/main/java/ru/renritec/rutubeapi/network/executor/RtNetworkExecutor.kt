/*
 * Runs HTTP requests described by BaseRequest objects through one OkHttp client with a disk cache,
 * and delivers the parsed responses to listeners on the Android main thread. A request's path is
 * execute, which registers it in executingRequests, then executeInternal, which runs
 * execRequestSync on an IO thread, then handleResponse, which removes it and either reports the
 * result, re-executes it while retries remain, or parks it in tryLaterRequests. Being present in
 * executingRequests is what marks a request as live. cancelRequest removes the entry and cancels
 * its Call, so isCancelled makes any late result be dropped. Parked requests are re-run when
 * connectivity reports internet or when a later response arrives with a body, and registered
 * listeners are told whenever the parked count changes.
 */
package ru.renritec.rutubeapi.network.executor

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import ru.renritec.rutubeapi.manager.connectivity.NetworkState
import ru.renritec.rutubeapi.manager.connectivity.base.ConnectivityProviderBase
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.executor.exception.RequestCancelledException
import ru.renritec.rutubeapi.network.executor.exception.RtUnknownNetworkException
import ru.renritec.rutubeapi.network.request.base.BaseJsonRequest
import ru.renritec.rutubeapi.network.request.base.BaseRequest
import ru.renritec.rutubeapi.network.request.base.BaseResponse
import ru.renritec.rutubeapi.network.request.base.RtRequestAuthMode
import ru.renritec.rutubeapi.network.utils.Functions
import ru.renritec.rutubeapi.network.utils.JSONFormatter
import ru.renritec.rutubeapi.network.utils.addParametersToUrl
import ru.renritec.rutubeapi.network.utils.OkHttpClientFactory

open class RtNetworkExecutor @JvmOverloads constructor(
    protected val context: Context,
    val endpoint: Endpoint,
    val debugLogEnabled: Boolean,
    open var authDelegate: RtAuthDelegate?,
    private val overrideUserAgent: String? = null,
    private var cookieJar: CookieJar? = null
) {

    /**
     * Log tag shared by every log call in this class.
     */
    protected val tag = "NETWORK"

    /**
     * Holds one RequestInfo per live request. The list is synchronized, but compound
     * check-then-act steps still take its monitor explicitly.
     */
    protected val executingRequests: MutableList<RequestInfo> =
        Collections.synchronizedList(mutableListOf<RequestInfo>())
    /**
     * Holds requests that got no response body and allow a later retry. They wait here until
     * tryAgainLaterRequests re-submits them.
     */
    protected val tryLaterRequests: MutableList<RequestInfo> =
        Collections.synchronizedList(mutableListOf<RequestInfo>())
    /**
     * Stores the URL and status code of the most recently parked request, which
     * notifyTryLaterRequestChanged passes to listeners. These values are not cleared when the
     * queue empties.
     */
    protected var tryLatterRequestUrl: String? = null
    protected var tryLatterRequestCode: Int? = null
    /**
     * Stores the last parked count reported to listeners. Null means no report has been made yet,
     * so the first notification always fires.
     */
    private var prevTryLaterCount: Int? = null

    private val listeners = mutableListOf<IRtNetworkExecutorListener>()
    private var cachedUserAgent: String? = null

    /**
     * Builds the client with 20-second timeouts, the disk cache and CacheInterceptor as a network
     * interceptor, then passes it through OkHttpClientFactory.getPatchedOkHttpClient.
     */
    protected var okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .cache(httpCache(context))
        .addNetworkInterceptor(CacheInterceptor()).apply {
            // Uses the constructor's cookie jar only when one was given. setCookieJar rebuilds the
            // client later if needed.
            cookieJar?.run { cookieJar(this) }
        }.let {
            OkHttpClientFactory.getPatchedOkHttpClient(it)
        }

    private val capabilitiesManager = ConnectivityProviderBase.getInstance(context)
    /**
     * Stores the last state from the connectivity stream. It stays null until the first emission
     * or the first isOnline call.
     */
    private var networkState: NetworkState? = null
    /**
     * A single thread, so token refresh calls run one at a time and off the main thread.
     */
    private val executor = Executors.newSingleThreadExecutor()

    init {
        // This block sits after capabilitiesManager and networkState in declaration order. Those
        // properties are therefore already initialized when the observer is registered.
        initObserver()
    }

    private fun initObserver() {
        capabilitiesManager.registerCallback()
        capabilitiesManager
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { networkState ->
                this.networkState = networkState
                when (networkState) {
                    is NetworkState.ConnectedState -> {
                        // Parked requests are flushed only when the new connection actually
                        // reports internet, not on every connect event.
                        if (networkState.hasInternet()) {
                            tryAgainLaterRequests()
                        }
                    }
                    is NetworkState.NotConnectedState -> {
                    }
                }
            }
    }

    /**
     * Отменяет запрос.
     * @note Срабатывают колбеки AbstractRequestListener.onError и AbstractRequestListener.onAfterRequest
     */
    fun cancelRequest(uniqueId: Long) {
        // Lock order here is executingRequests, then tryLaterRequests. filter works on a copy, so
        // removing entries during forEach is allowed.
        synchronized(executingRequests) {
            /** сначала удаляем запросы из списка выполнения */
            executingRequests
                .filter { it.request.uniqueId == uniqueId }
                .forEach { requestInfo ->
                    executingRequests.remove(requestInfo)
                    // call is still null if execRequestSync has not stored it yet. In that case
                    // the result is dropped later by isCancelled in execRequestSync or
                    // handleResponse.
                    requestInfo.call?.cancel()

                    // Passing a null body gives a fresh response instance with responseIsNull =
                    // true and a null code, which is then marked as cancelled.
                    val response = createResponseFromString(requestInfo.request, null, null, null).apply {
                        exception = RequestCancelledException()
                    }

                    /** Все вызовы listener'ов выполняются на UI-потоке */
                    val invoke = {
                        requestInfo.listener?.onError(response)
                        requestInfo.listener?.onAfterRequest(response)
                    }

                    when {
                        // Callbacks run directly on the main thread, or are posted to it from any
                        // other thread.
                        Looper.getMainLooper().thread == Thread.currentThread() -> invoke()
                        else -> {
                            val mainHandler = Handler(Looper.getMainLooper())
                            mainHandler.post { invoke() }
                        }
                    }
                }

            /** Убираем запросы из очереди на выполнение, с переданным uniqueId */
            synchronized(tryLaterRequests) {
                // Parked requests with the same id get the same error callbacks, which are always
                // posted to the main thread.
                tryLaterRequests.filter { it.request.uniqueId == uniqueId }.forEach { requestInfo ->
                    tryLaterRequests.remove(requestInfo)
                    val response = createResponseFromString(requestInfo.request, null, null, null).apply {
                        exception = RequestCancelledException()
                    }
                    Handler(Looper.getMainLooper()).post {
                        requestInfo.listener?.onError(response)
                        requestInfo.listener?.onAfterRequest(response)
                    }
                }
            }

            notifyTryLaterRequestChanged()
        }
    }

    /**
     * Отменяет все запросы с переданным groupId.
     * @note Срабатывают колбеки AbstractRequestListener.onError и AbstractRequestListener.onAfterRequest
     */
    fun cancelRequestGroup(groupId: String) {
        // Each match goes through cancelRequest, which re-enters the same monitor on this thread.
        // That works because Java monitors are reentrant.
        synchronized(executingRequests) {
            /** сначала удаляем запросы из списка выполнения */
            executingRequests
                .filter { it.request.groupId == groupId }
                .forEach {
                    cancelRequest(it.request.uniqueId)
                }
        }

        // Parked requests of the group are removed here without onError or onAfterRequest, unless
        // cancelRequest above already handled their uniqueId.
        synchronized(tryLaterRequests) {
            /** Убираем запросы из очереди на выполнение, с переданным groupId */
            tryLaterRequests.removeAll { it.request.groupId == groupId }
        }

        notifyTryLaterRequestChanged()
    }

    /**
     * Failures while evicting the cache are logged, not thrown.
     */
    fun clearCache() {
        try {
            okHttpClient.cache?.evictAll()
        } catch (ex: Exception) {
            Log.e(tag, ex.message ?: ex.toString())
        }
    }

    /**
     * Relies on responseClass having a no-argument constructor, because it is created
     * reflectively.
     */
    protected fun <E : BaseResponse, T : BaseRequest<E>> createCanceledResponse(request: T): E =
        request.responseClass.newInstance().apply {
            exception = RequestCancelledException()
            this.request = request
            responseIsNull = true
        }

    /**
     * Builds the response for every outcome. A body is parsed by the request itself, and a missing
     * body or failed parse falls back to a blank responseClass instance. Metadata is then stamped
     * on either result.
     */
    protected fun <E : BaseResponse, T : BaseRequest<E>> createResponseFromString(
        request: T,
        responseBody: String?,
        code: Int?,
        headers: Map<String, List<String>>?
    ): E {
        var parsedResponse: E? = null
        var parseException: Exception? = null
        if (responseBody != null) {
            try {
                parsedResponse = request.parseResponse(responseBody)
            } catch (e: Exception) {
                parseException = e
            }
        }

        return if (parsedResponse == null) {
            request.responseClass.newInstance()
        } else {
            parsedResponse
        }.apply {
            this.code = code
            // A parse error is kept only when isSuccess() holds. For a non-success response the
            // exception is cleared, so callers judge it by its code.
            exception = if (isSuccess()) { parseException } else { null }
            // responseIsNull reflects only whether a body string existed, not whether parsing
            // worked. handleResponse uses it to decide on parking.
            responseIsNull = responseBody == null
            this.request = request
            this.headers = headers
        }
    }

    @Throws(Exception::class)
    protected open fun <E : BaseResponse, T : BaseRequest<E>> execRequestSync(request: T): E {
        var response: E? = null
        var body: ResponseBody? = null
        // '#' is encoded as %23 so it is sent to the server instead of becoming a URL fragment.
        // The endpoint's extra GET parameters are appended after that.
        val url = request.getUrl(endpoint).replace("#", "%23").addParametersToUrl(endpoint.additionalGetParameters)!!

        try {
            var requestBody = request.getBody()
            val requestMethod = request.requestMethod()

            // OkHttp rejects POST, PUT and PATCH without a body, so an empty form body is supplied
            // for them.
            if (requestBody == null && (requestMethod == METHOD.POST || requestMethod == METHOD.PUT || requestMethod == METHOD.PATCH)) {
                requestBody = FormBody.Builder().build()
            }
            // OkHttp rejects a body on GET, so any body is dropped.
            if (requestBody != null && requestMethod == METHOD.GET) {
                requestBody = null
            }

            val builder = Request.Builder()
                .method(requestMethod.name, requestBody)
                .url(url)
                .tag(request.uniqueId)

            if (debugLogEnabled) {
                Functions.log(
                    tag,
                    request::class.java.simpleName + ": " + requestMethod + " " + url.trim { it <= ' ' })
            }

            // When authorization is REQUIRED and there is no token, the network is skipped and a
            // synthetic 401 with body "{}" is returned. handleResponse then treats it like a
            // server 401.
            val needAuth = request.authorizationMode
            val authToken = authDelegate?.getAuthToken()
            if (needAuth == RtRequestAuthMode.REQUIRED && authToken == null) {
                Functions.log(
                    tag,
                    request::class.simpleName + ": requires authorization, but token = NULL"
                )
                return createResponseFromString(request, "{}", 401, null)
            } else {
                // The token is attached for every mode except FORBIDDEN, whenever one exists.
                if (needAuth != RtRequestAuthMode.FORBIDDEN && authToken != null) {
                    builder.addHeader("Authorization", authToken)
                    builder.addHeader("x-ally", "1")
                }
            }
            // Headers are appended in this order: User-Agent, then endpoint headers, then request
            // headers. addHeader appends, so a repeated name is sent with several values.
            builder.addHeader("User-Agent", getUserAgent())

            endpoint.requiredHeaders?.forEach { pair ->
                builder.addHeader(pair.first, pair.second)
            }
            request.requiredHeaders?.forEach { pair ->
                builder.addHeader(pair.first, pair.second)
            }

            val call = okHttpClient.newCall(builder.build())
            // Checks for cancellation after the Call is built but before it runs, so a request
            // cancelled while queued costs no network trip.
            if (isCancelled(request)) {
                return createCanceledResponse(request)
            }

            try {
                // Storing the Call lets cancelRequest abort a request that is in flight. If the
                // entry is already gone, the call still runs, but its result is dropped.
                findExecutingRequest(request)?.run { this.call = call }

                val r = call.execute()
                body = r.body

                // string() reads the whole body into memory. The body is closed in the outer
                // finally block.
                val jsonResponse = body?.string()

                if (debugLogEnabled && request.needLogResponseBody()) {
                    var error = ":\n" + JSONFormatter.formatStr(jsonResponse)
                    val uri = request.getUrl(endpoint).addParametersToUrl(endpoint.additionalGetParameters)!!
                    Functions.log(tag, request.responseClass.simpleName + " " + uri + ", code = ${r.code}" + error)
                }

                // Headers are copied only when the request asks for them through collectHeaders.
                response = createResponseFromString(
                    request,
                    jsonResponse,
                    r.code,
                    if (request.collectHeaders) r.headers.toMultimap() else null
                )
            } catch (e: Exception) {
                // Any failure, including an IOException from a cancelled Call, becomes a response
                // without a body. That makes it eligible for the try-later queue.
                Functions.log(tag, request::class.java.simpleName + " ERROR: " + e.localizedMessage)
                response = createResponseFromString(request, null, null, null).apply {
                    exception = e
                }
            }

            return response!!
        } finally {
            body?.close()
        }
    }

    /**
     * Shorthand for callers that only need the final response. Only onAfterRequest is forwarded,
     * and no timeout override is applied.
     */
    fun <E : BaseResponse, T : BaseRequest<E>> execute(request: T, onFinish: (E) -> Unit): Long {
        return execute(request, object : AbstractRequestListener<E>() {
            override fun onAfterRequest(response: E) {
                onFinish(response)
            }
        }, null)
    }

    @SuppressLint("CheckResult")
    protected open fun <E : BaseResponse, T : BaseRequest<E>> executeInternal(request: T, listener: AbstractRequestListener<E>?): Long {
        // The count rises on every attempt, including retries. Example: attempts 1 to 3 fail and
        // retry because tryCount < 4, and the fourth failure (tryCount = 4) is reported.
        request.tryCount++

        Single.fromCallable {
            return@fromCallable Wrapper(execRequestSync(request))
        }.timeout(request.overrideTimeoutMillis?.toLong() ?: Long.MAX_VALUE, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                run {
                    handleResponse(request, listener, result.response)
                }
            }, { throwable ->
                run {
                    throwable.printStackTrace()
                    // Throwables that are not Exceptions are replaced by
                    // RtUnknownNetworkException. A timeout arrives here as a TimeoutException.
                    val t = (throwable as? Exception) ?: RtUnknownNetworkException()
                    var errorResponse = createResponseFromString(request, null, null, null)
                        .apply {
                            exception = t
                        }
                    // Both the success and error paths finish in handleResponse on the main
                    // thread.
                    handleResponse(request, listener, errorResponse)
                }
            })

        // Returns at once with the id that cancelRequest accepts, before the request completes.
        return request.uniqueId
    }

    /**
     * Runs every request in parallel and calls onFinish once, with a map from each request to its
     * response.
     */
    fun executeList(
        requests: List<BaseRequest<out BaseResponse>>,
        listener: AbstractRequestArrayListener?,
        overrideTimeoutMillis: Int? = null
    ) {
        // An empty list finishes immediately with an empty map.
        if (requests.isEmpty()) {
            listener?.onFinish(emptyMap())
            return
        }

        val responseMap = HashMap<BaseRequest<out BaseResponse>, BaseResponse>()
        val requestsCounter = AtomicInteger(requests.size)

        for (req in requests) {
            /** Когда все запросы списка завершены, отдаём собранные ответы */
            val callback = object : AbstractRequestListener<BaseResponse>() {
                override fun onAfterRequest(response: BaseResponse) {
                    responseMap[req] = response
                    // The counter starts at the list size and drops by one per onAfterRequest. A
                    // parked request delays onFinish until it is re-run and completes.
                    if (requestsCounter.decrementAndGet() == 0) {
                        listener?.onFinish(responseMap)
                    }
                }
            }
            execute(req, callback, overrideTimeoutMillis)
        }
    }

    /**
     * Matches the entry through the request's equality, not its uniqueId.
     */
    protected fun findExecutingRequest(request: BaseRequest<*>): RequestInfo? = synchronized(executingRequests) {
        executingRequests.find { it.request == request }
    }

    /**
     * The override always wins. Otherwise the agent is built once from the device name and reused.
     */
    fun getUserAgent(): String {
        overrideUserAgent?.let {
            return it
        }

        if (cachedUserAgent == null) {
            cachedUserAgent = StringBuilder()
                .append("RenritecBlackAndroid(")
                .append(Functions.getDeviceName())
                .append(")")
                .toString()
        }
        return cachedUserAgent as String
    }

    protected open fun <E : BaseResponse, T : BaseRequest<E>> handleResponse(request: T, listener: AbstractRequestListener<E>?, response: E) {
        // A cancelled request was already reported by cancelRequest, so nothing is delivered here.
        if (isCancelled(request)) {
            return
        }

        val requestInfo = findExecutingRequest(request)
        synchronized(executingRequests) {
            requestInfo?.run { executingRequests.remove(this) }
        }
        // A 401 on a BaseJsonRequest that is not accounts-based triggers a token refresh on the
        // background executor. The retry decision below does not wait for that refresh.
        if (!response.isSuccess() && response.code == 401) {
            if (response.request is BaseJsonRequest<*>) {
                if (!(response.request as BaseJsonRequest<*>).isAccountsBased()) {
                    executor.submit {
                        authDelegate?.forceTokenRefresh()
                    }
                }
            }
        }

        if (response.isSuccess()) {
            listener?.onSuccess(response)
            listener?.onAfterRequest(response)
        } else {
            /** Если запрос нужно повторить, то пытаемся его вызвать заново */
            if (isRepeatAllowed(request, response.code)) {
                execute(request, listener, request.overrideTimeoutMillis)
            } else {

                /** Пустой ответ для запроса, которому разрешено выполнение позже */
                if (response.responseIsNull == true && request.getTryLaterAllowed()) {
                    /** Запрос помещается в очередь tryLaterRequests */
                    synchronized(tryLaterRequests) {
                        tryLatterRequestUrl = requestInfo?.request?.getUrl(endpoint)
                        tryLatterRequestCode = response.code
                        requestInfo?.run { tryLaterRequests.add(this) }
                    }

                    // tryCount is reset so a parked request gets a full set of retries when it is
                    // re-run.
                    requestInfo?.call = null
                    request.tryCount = 0

                    notifyTryLaterRequestChanged()

                } else {

                    /** для запросов, которые не повторяются продолжаем выполнение обработчиков ошибки */
                    listener?.onError(response)
                    listener?.onAfterRequest(response)
                }
            }
        }

        /** при непустом ответе повторяем отложенные запросы */
        if (response.responseIsNull == false) tryAgainLaterRequests()
    }

    /**
     * Queries the provider directly when no state has been seen yet. An unknown state counts as
     * offline.
     */
    fun isOnline(): Boolean {
        if (networkState == null) {
            networkState = capabilitiesManager.getNetworkState()
        }
        return networkState?.hasInternet() ?: false
    }

    /**
     * Both limited types allow a repeat while tryCount < 4. Not401 also refuses after a 401, while
     * a null code (no response) still allows it.
     */
    protected fun isRepeatAllowed(request: BaseRequest<*>, responseCode: Int?): Boolean {
        return when (request.retryType) {
            RetryType.None -> false
            RetryType.NoInternet -> request.tryCount < 4
            RetryType.Not401 -> request.tryCount < 4 && (responseCode == null || responseCode != 401)
        }
    }

    /**
     * Listeners are called only when the size differs from the last reported one, so equal
     * consecutive sizes produce a single notification.
     */
    protected fun notifyTryLaterRequestChanged() {
        if (prevTryLaterCount == null || prevTryLaterCount != tryLaterRequests.size) {
            prevTryLaterCount = tryLaterRequests.size
            for (listener in listeners) {
                listener.onTryLaterRequestsCountChanged(tryLatterRequestUrl, tryLaterRequests.size, tryLatterRequestCode)
            }
        }
    }

    /**
     * Removes every cached entry whose URL contains urlPart. Example: "/video/" evicts all cached
     * URLs with that segment. Errors are only logged.
     */
    fun removeUrlFromCache(urlPart: String) {
        try {
            val iterator = okHttpClient.cache?.urls()
            if (iterator != null) {
                while (iterator.hasNext()) {
                    val s = iterator.next()
                    if (s.contains(urlPart)) {
                        iterator.remove()
                    }
                }
            }
        } catch (ex: Exception) {
            Log.e(tag, ex.message ?: ex.toString())
        }
    }

    /**
     * Copies and clears the queue first, so requests that are parked again during the re-runs land
     * in a fresh queue.
     */
    fun tryAgainLaterRequests() {
        val temp = ArrayList<RequestInfo>(tryLaterRequests)
        synchronized(tryLaterRequests) {
            tryLaterRequests.clear()
        }
        notifyTryLaterRequestChanged()
        for (tryAgainRequest in temp) {
            // Passing no timeout keeps each request's stored overrideTimeoutMillis.
            execute(tryAgainRequest.request, tryAgainRequest.listener)
        }
    }

    /**
     * Конкретный исполнитель запроса
     *
     * @param request            - запрос
     * @param listener           - обработчик ответа
     * @param overrideTimeoutMillis - таймаут запроса
     * @return - уникальный идентификатор запроса
     */
    fun <E : BaseResponse, T : BaseRequest<E>> execute(request: T, listener: AbstractRequestListener<E>? = null, overrideTimeoutMillis: Int? = null): Long {
        // The override is stored on the request, so later retries and re-runs keep it.
        if (overrideTimeoutMillis != null) {
            request.overrideTimeoutMillis = overrideTimeoutMillis
        }

        synchronized(executingRequests) {
            // The listener is cast to the erased type so that one list can hold requests of every
            // response type.
            executingRequests.add(RequestInfo(request, listener as AbstractRequestListener<BaseResponse>?))
        }

        return executeInternal(request, listener)
    }

    /**
     * The HTTP cache lives in the app's cache directory and is capped at CACHE_SIZE.
     */
    private fun httpCache(appCtx: Context): Cache = Cache(
        appCtx.cacheDir,
        CACHE_SIZE
    )

    fun addListener(listener: IRtNetworkExecutorListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: IRtNetworkExecutorListener) {
        listeners.remove(listener)
    }

    /**
     * A data class, so equality covers request, listener and the mutable call.
     */
    protected data class RequestInfo(
        val request: BaseRequest<BaseResponse>,
        val listener: AbstractRequestListener<BaseResponse>?,
        var call: Call? = null
    )

    private data class Wrapper<E : BaseResponse>(val response: E)

    /**
     * A request counts as cancelled once its entry is gone. This also holds after handleResponse
     * removes a finished request.
     */
    protected fun isCancelled(request: BaseRequest<*>): Boolean = findExecutingRequest(request) == null

    /**
     * Only calls created after this point use the new jar. newBuilder shares the existing client's
     * pool and cache.
     */
    protected fun setCookieJar(cookieJar: CookieJar) {
        this.cookieJar = cookieJar
        okHttpClient = okHttpClient.newBuilder().cookieJar(cookieJar).build()
    }

    /**
     * Rewrites every network response to Cache-Control max-age=600 so the disk cache can serve it
     * for 10 minutes. The rewrite is skipped only when the request header is exactly "no-cache".
     */
    class CacheInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val response = chain.proceed(request)

            if (request.header("Cache-Control") == "no-cache") {
                return response
            }

            val cacheControl = CacheControl.Builder()
                .maxAge(10, TimeUnit.MINUTES)
                .build()

            return response.newBuilder()
                .header("Cache-Control", cacheControl.toString())
                .build()
        }
    }

    companion object {
        /**
         * 5 * 1024 * 1024 = 5,242,880 bytes.
         */
        private const val CACHE_SIZE = 5 * 1024 * 1024L
    }

}
