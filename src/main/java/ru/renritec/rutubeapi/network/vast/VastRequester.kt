/*
 * Follows a chain of VAST wrapper documents until an inline ad is reached, then hands all loaded
 * documents and statistics to a listener. The public loadAd starts with an empty list and the full
 * timeout. The private loadAd fetches one URL, appends each successful response to that shared
 * list, and then either requests the wrapped URI of the first ad or finishes. Failed hops go
 * through onBranchLoadedWithoutSuccess, which walks back up the list looking for a level that
 * still has another ad to try. callFinish reports the outcome, and the remaining timeout shrinks
 * with each hop, bounding the whole chain.
 */
package ru.renritec.rutubeapi.network.vast

import java.util.concurrent.TimeoutException
import ru.renritec.rutubeapi.network.common.METHOD
import ru.renritec.rutubeapi.network.executor.AbstractRequestListener
import ru.renritec.rutubeapi.network.executor.RtNetworkExecutor
import ru.renritec.rutubeapi.network.utils.addParametersToUrl
import ru.renritec.rutubeapi.network.vast.exception.UnknownVastException
import ru.renritec.rutubeapi.network.vast.exception.VastInvalidResponseCodeException
import ru.renritec.rutubeapi.network.vast.exception.VastNoAdException
import ru.renritec.rutubeapi.network.vast.exception.VastNoBannerException
import ru.renritec.rutubeapi.network.vast.exception.VastTimeoutException
import ru.renritec.rutubeapi.network.vast.exception.VastWrapperLimitExcceed

/**
 * Этот класс предназначен для вытаскивания VAST-конфигов с учетом всех обёрток.
 */
class VastRequester(val networkExecutor: RtNetworkExecutor) {
    /**
     * Receives the documents in load order, outermost wrapper first; a null listener means the
     * outcome is dropped.
     */
    interface VastReqListener {
        fun onVastLoaded(response: List<VastResponse>, stats: VastReqStats)
    }

    /**
     * loadedVastsCount is the list size, and wrapperCount excludes a final inline document at the
     * end of the list.
     */
    data class VastReqStats(
        val url: String,
        val exception: Exception?,
        val millisSinceReq: Long,
        val loadedVastsCount: Int,
        val wrapperCount: Int,
        val responseCode: Int
    )

    /**
     * Builds the statistics for the request being finished and passes them to the listener with
     * the loaded list.
     */
    private fun callFinish(
        listener: VastReqListener?,
        loadedVasts: ArrayList<VastResponse>,
        vastReq: VastRequest,
        exception: Exception?,
        millisSinceReq: Long,
        responseCode: Int
    ) {
        /**
         * Only on failure are the error URLs of the last loaded document sent, each as a bodiless
         * GET pixel request whose result is not handled.
         */
        if (exception != null) {
            loadedVasts.lastOrNull()?.vast?.errors?.forEach {
                // Отправляем пиксели ошибок последнего загруженного VAST
                networkExecutor.execute(
                    PixelRequest(
                        url = it,
                        method = METHOD.GET.name,
                        body = null
                    )
                )
            }
        }

        /**
         * vastReq is the hop being finished, so after wrappers this is the last requested URL, not
         * the first, with the endpoint's extra GET parameters appended below.
         */
        val mainUrl = vastReq.getUrl(networkExecutor.endpoint)
        val finalVast = loadedVasts.lastOrNull()?.vast?.isFinalVast() == true
        /**
         * Example: three loaded documents where the last is final give wrapperCount 2; if the last
         * is still a wrapper, all three count.
         */
        val wrapperCount = if (finalVast) loadedVasts.size - 1 else loadedVasts.size
        val url = addParametersToUrl(mainUrl, networkExecutor.endpoint.additionalGetParameters)!!
        listener?.onVastLoaded(
            loadedVasts,
            VastReqStats(
                url,
                exception,
                millisSinceReq,
                loadedVasts.size,
                wrapperCount,
                responseCode
            )
        )
    }

    /**
     * @param request Запрос, параметры которого используются при запросе VAST-конфига
     * @param timeoutMillis Таймаут, который пробрасывается в networkExecutor
     */
    fun loadAd(
        request: VastRequest,
        listener: VastReqListener?,
        timeoutMillis: Int = DEFAULT_XML_TIMEOUT_MILLIS
    ) {
        // A fresh list and the start time are set once here, so millisSinceReq covers every hop of
        // the chain.
        loadAd(
            request = request,
            loadedVasts = arrayListOf(),
            listener = listener,
            requestStartTs = System.currentTimeMillis(),
            timeout = timeoutMillis
        )
    }

    /**
     * Handles a failed hop: a timeout finishes quietly, an exhausted budget finishes with
     * VastTimeoutException, otherwise the deepest loaded document that still has another ad gets
     * that ad's wrapper loaded, and if none has one the outcome is reported with the given
     * exception.
     */
    fun onBranchLoadedWithoutSuccess(
        request: VastRequest,
        loadedVasts: ArrayList<VastResponse>,
        listener: VastReqListener?,
        requestStartTs: Long,
        newTimeoutMillis: Int,
        millisSinceReq: Long,
        exception: Exception?,
        responseCode: Int
    ) {
        if (exception is VastTimeoutException) {
            // Если мы получили таймаут, то на результат полученный от networkExecutor мы посмотреть
            // уже не можем. В этом случае мы просто идём вверх по ресиверам от конечного, оставляя
            // последний.
            callFinish(listener, loadedVasts, request, null, millisSinceReq, responseCode)
            return
        }

        // Example: a 3500 ms budget with 3490 ms spent leaves 10, below MIN_NETWORK_DELAY, so no
        // further request is made.
        if (newTimeoutMillis < MIN_NETWORK_DELAY) {
            callFinish(
                listener,
                loadedVasts,
                request,
                VastTimeoutException(),
                millisSinceReq,
                responseCode
            )
            // Если вышли по таймауту, то дальше идти смысла нет
            return
        }

        // A shallow copy: levels with no alternative are dropped from it as the loop passes them,
        // while the VastResponse objects and their ad lists stay shared with loadedVasts.
        val immutableLoadedVasts = ArrayList(loadedVasts)
        for (i in (immutableLoadedVasts.size - 1) downTo 0) {
            val loadedVast = immutableLoadedVasts.getOrNull(i)
                ?: continue
            val listOfAds = loadedVast.vast?.ad.orEmpty()
            // Example: list [A with two ads, B with one] and B fails; B is removed from the copy
            // at i=1, then A's first ad is dropped and its new first ad's wrapper is requested
            // with the copy [A].
            if (listOfAds.size >= 2) {
                // This changes the shared ad list, so the same ad is not retried on a later walk.
                loadedVast.vast?.ad?.removeAt(0)
                // Есть еще обёртки перебираем их
                val nextWrapperUrl = loadedVast.vast
                    ?.ad
                    ?.getOrNull(0)
                    ?.wrapper
                    ?.wrappedUri
                    ?: run {
                        // The recursion sees this level with one ad fewer, so it moves to the
                        // following ad or further up the list.
                        onBranchLoadedWithoutSuccess(
                            request = request,
                            loadedVasts = loadedVasts,
                            listener = listener,
                            requestStartTs = requestStartTs,
                            newTimeoutMillis = newTimeoutMillis,
                            millisSinceReq = millisSinceReq,
                            exception = UnknownVastException(),
                            responseCode = responseCode
                        )
                        return
                    }
                // The next hop keeps the group id of the request that failed.
                val nextVast = VastRequest(nextWrapperUrl, request.groupId)
                loadAd(
                    nextVast,
                    immutableLoadedVasts,
                    listener,
                    requestStartTs,
                    newTimeoutMillis
                )
                return
            } else {
                immutableLoadedVasts.removeAt(i)
            }
        }
        // Иду вниз по ресиверам, список обёрток отработан.
        callFinish(listener, loadedVasts, request, exception, millisSinceReq, responseCode)
    }

    /**
     * Loads one hop; loadedVasts is shared with the caller and grows by one per successful
     * response, and timeout is the budget left for this hop and all later ones.
     */
    private fun loadAd(
        request: VastRequest,
        loadedVasts: ArrayList<VastResponse>,
        listener: VastReqListener?,
        requestStartTs: Long,
        timeout: Int
    ) {
        // startTs measures this hop only, while requestStartTs measures the whole chain.
        val startTs = System.currentTimeMillis()

        // A match from VastUrlPrehandler skips the network and is reported as a success with code
        // 200 and zero elapsed time, even partway through a chain.
        val loadedVastFromResources = VastUrlPrehandler.getVastByRequestUrl(request)
        if (loadedVastFromResources != null) {
            loadedVasts.add(loadedVastFromResources)
            callFinish(
                listener = listener,
                loadedVasts = loadedVasts,
                vastReq = request,
                exception = null,
                millisSinceReq = 0L,
                responseCode = 200
            )
            return
        }

        networkExecutor.execute(request, object : AbstractRequestListener<VastResponse>() {
            override fun onAfterRequest(response: VastResponse?) {
                // Example: timeout 3500 with this hop taking 1200 ms leaves 2300 for the rest; the
                // Long is narrowed with toInt where passed on.
                val newTimeoutMillis = timeout - (System.currentTimeMillis() - startTs)
                val millisSinceReq = System.currentTimeMillis() - requestStartTs

                // -1 stands for a missing response.
                val responseCode = response?.code ?: -1

                val vast = response?.vast
                // Успешный ответ с VAST
                if (response != null && vast != null && response.isSuccess()) {
                    loadedVasts.add(response)
                    // The check runs after adding, so the fifth loaded document must not be a
                    // wrapper; if it is, the chain is treated as a failed branch.
                    if (!vast.isFinalVast() && loadedVasts.size >= MAX_WRAPPER_COUNT) {
                        onBranchLoadedWithoutSuccess(
                            request = request,
                            loadedVasts = loadedVasts,
                            listener = listener,
                            requestStartTs = requestStartTs,
                            newTimeoutMillis = newTimeoutMillis.toInt(),
                            millisSinceReq = millisSinceReq,
                            exception = VastWrapperLimitExcceed(),
                            responseCode = responseCode
                        )
                        return
                    }
                    if (vast.containWrappers()) {
                        // VAST-обёртка, разворачиваем её
                        val newUrl = vast
                            .ad
                            ?.getOrNull(0)
                            ?.wrapper
                            ?.wrappedUri
                            ?: run {
                                // A wrapper whose first ad has no wrapped URI counts as an unknown
                                // failure, so sibling ads of outer levels may still be tried.
                                onBranchLoadedWithoutSuccess(
                                    request = request,
                                    loadedVasts = loadedVasts,
                                    listener = listener,
                                    requestStartTs = requestStartTs,
                                    newTimeoutMillis = newTimeoutMillis.toInt(),
                                    millisSinceReq = millisSinceReq,
                                    exception = UnknownVastException(),
                                    responseCode = responseCode
                                )
                                return
                            }
                        val newVast = VastRequest(newUrl, request.groupId)
                        loadAd(
                            request = newVast,
                            loadedVasts = loadedVasts,
                            listener = listener,
                            requestStartTs = requestStartTs,
                            timeout = newTimeoutMillis.toInt()
                        )
                    } else {
                        // Обычный VAST
                        if (vast.isError()) {
                            // An inline document flagged as error is a failed branch, so sibling
                            // ads of outer wrappers are still tried.
                            onBranchLoadedWithoutSuccess(
                                request = request,
                                loadedVasts = loadedVasts,
                                listener = listener,
                                requestStartTs = requestStartTs,
                                newTimeoutMillis = newTimeoutMillis.toInt(),
                                millisSinceReq = millisSinceReq,
                                exception = UnknownVastException(),
                                responseCode = responseCode
                            )
                        } else {
                            // Success: the whole chain is reported with no exception.
                            callFinish(
                                listener = listener,
                                loadedVasts = loadedVasts,
                                vastReq = request,
                                exception = null,
                                millisSinceReq = millisSinceReq,
                                responseCode = responseCode
                            )
                        }
                    }
                    return
                }

                // Priority order: network timeout, any other transport exception, a status outside
                // 200..204, then the nobanner and noad flags set for an empty document, else
                // unknown.
                val exception = when {
                    // Mapping to VastTimeoutException makes onBranchLoadedWithoutSuccess finish at
                    // once without trying sibling ads.
                    response?.exception is TimeoutException -> VastTimeoutException()
                    response?.exception != null -> response.exception!!
                    // Коды 200..204 не считаются ошибкой
                    response?.code != null && response.code!! !in (200..204) ->
                        VastInvalidResponseCodeException(response.code!!)
                    response?.noBanner == true -> VastNoBannerException()
                    response?.noAd == true -> VastNoAdException()
                    else -> UnknownVastException()
                }
                onBranchLoadedWithoutSuccess(
                    request = request,
                    loadedVasts = loadedVasts,
                    listener = listener,
                    requestStartTs = requestStartTs,
                    newTimeoutMillis = newTimeoutMillis.toInt(),
                    millisSinceReq = millisSinceReq,
                    exception = exception,
                    responseCode = responseCode
                )
            }

        }, timeout)
    }

    companion object {
        /**
         * Default budget in milliseconds for the whole wrapper chain.
         */
        private const val DEFAULT_XML_TIMEOUT_MILLIS = 3500

        /**
         * Limit on loaded documents while the last one is still a wrapper.
         */
        private const val MAX_WRAPPER_COUNT = 5

        /**
         * With fewer remaining milliseconds than this, no further hop is started.
         */
        private const val MIN_NETWORK_DELAY = 20
    }
}
