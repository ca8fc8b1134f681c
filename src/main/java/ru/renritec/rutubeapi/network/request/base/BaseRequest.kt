package ru.renritec.rutubeapi.network.request.base

import android.net.Uri
import java.lang.reflect.ParameterizedType
import java.util.concurrent.atomic.AtomicLong
import okhttp3.RequestBody
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.executor.RetryType
import ru.renritec.rutubeapi.network.utils.NetworkConstants

private val lastUniqueId = AtomicLong()

/** Ids of requests (and of ad pixels) are unique within the process. */
fun createUniqueId(): Long = lastUniqueId.incrementAndGet()

/**
 * Базовый класс запроса к API: адрес, метод, тело, параметры и разбор ответа типа [T].
 * The executors (RtNetworkExecutor and the TV ones) run it and keep its retry state.
 */
abstract class BaseRequest<out T : BaseResponse>(val groupId: String? = null) {

    val uniqueId: Long = createUniqueId()

    /** Attempts made so far; the executor counts them. */
    var tryCount: Int = 0

    var overrideTimeoutMillis: Int? = null

    /** A request without any answer waits for the network to come back and is sent again. */
    open fun getTryLaterAllowed(): Boolean = false

    open val authorizationMode: RtRequestAuthMode = RtRequestAuthMode.ALLOWED

    open var cacheMode: RtCacheMode = RtCacheMode.NONE

    open var retryType: RetryType = RetryType.None

    /** The response gets the reply's headers only when this is set. */
    open var collectHeaders: Boolean = false

    /** A request that is not to be cached asks the cache interceptor to keep the server's headers. */
    open val requiredHeaders: List<Pair<String, String>>
        get() = if (cacheMode == RtCacheMode.NONE) {
            listOf(NetworkConstants.CACHE_CONTROL_HEADER to NetworkConstants.CACHE_CONTROL_NO_CACHE)
        } else {
            emptyList()
        }

    /** The response class, read from the type argument that the concrete request gives. */
    @Suppress("UNCHECKED_CAST")
    val responseClass: Class<@UnsafeVariance T> by lazy {
        var type: Class<*>? = javaClass
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                val argument = superType.actualTypeArguments.firstOrNull()
                if (argument is Class<*> && BaseResponse::class.java.isAssignableFrom(argument)) {
                    return@lazy argument as Class<T>
                }
            }
            type = type.superclass
        }
        BaseResponse::class.java as Class<T>
    }

    open fun getBody(): RequestBody? = null

    open fun requestMethod(): METHOD = METHOD.GET

    abstract fun getUrl(endpoint: Endpoint): String

    abstract fun parseResponse(body: String?): T?

    open fun needLogResponseBody(): Boolean = false

    /** Latency that the debug executor adds to a mocked answer. */
    open fun debugDelayMillis(): Long = 0L

    /** Query parameters of the request. */
    open fun getParamsToMap(map: HashMap<String, String>) {}

    open fun getRequestParamsString(): String {
        val map = HashMap<String, String>()
        getParamsToMap(map)
        return map.entries.joinToString("&") { "${Uri.encode(it.key)}=${Uri.encode(it.value)}" }
    }
}
