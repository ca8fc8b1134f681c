/*
 * Plays an MRAID HTML creative in a WebView and exposes VPAID-style callbacks to the page. play()
 * creates the WebView and injects both bridges. It then installs the web view client, sets up the
 * ad UI and skip countdown, downloads the creative HTML through the network executor and starts a
 * timeout. On success the creative is wrapped in a bundled container page and loaded. When the
 * page finishes, the view is attached and MRAID viewable and ready events are fired, while the
 * VPAID callbacks forward tracking and finish events. The error, timeout and critical-error paths
 * all call stop() before reporting onAdFinished.
 */
package ru.renritec.rutubeplayer.player.controller.ads.mraidjs

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import ru.renritec.rutubeapi.network.executor.AbstractRequestListener
import ru.renritec.rutubeapi.network.executor.RtNetworkExecutor
import ru.renritec.rutubeapi.network.executor.exception.RtParseException
import ru.renritec.rutubeapi.network.utils.Functions
import ru.renritec.rutubeapi.network.vast.VastEventTracker
import ru.renritec.rutubeapi.network.vast.model.VastMediaFile
import ru.renritec.rutubeplayer.player.controller.RtPlayerView
import ru.renritec.rutubeplayer.player.controller.ads.AdControllerListener
import ru.renritec.rutubeplayer.player.controller.ads.BaseAdController
import ru.renritec.rutubeplayer.player.controller.ads.mraidjs.request.HtmlRequest
import ru.renritec.rutubeplayer.player.controller.ads.mraidjs.request.HtmlResponse
import ru.renritec.rutubeplayer.player.controller.ads.vpaidjs.VpaidBridge
import ru.renritec.rutubeplayer.player.controller.ads.vpaidjs.VpaidCallbacks
import ru.renritec.rutubeplayer.player.controller.ads.vpaidjs.VpaidJsAdsController
import ru.renritec.rutubeplayer.player.controller.exception.CreativeInvalidResponseCodeException
import ru.renritec.rutubeplayer.player.controller.exception.CreativeUnknownException
import ru.renritec.rutubeplayer.player.controller.model.AdPlayingInfo

class MraidAdsController(
    private val applicationContext: Context,
    private val selectedMediaFile: VastMediaFile,
    private val networkExecutor: RtNetworkExecutor,
    adControllerListener: AdControllerListener,
    vastEventTracker: VastEventTracker,
    adPlayingInfo: AdPlayingInfo,
    val view: RtPlayerView
) : BaseAdController(adControllerListener, vastEventTracker, adPlayingInfo) {

    /**
     * Owned by this controller; stop() destroys it and sets it to null, so later webView?. calls
     * do nothing.
     */
    private var webView: MyWebView? = null
    private var mraidBridge: MraidBridge? = null
    private var vpaidBridge: VpaidBridge? = null
    /**
     * Start time for the skip countdown in skipTick; it is set in play() and set again when the ad
     * reports loaded.
     */
    var playStartMillis: Long? = null
    /**
     * Id of the in-flight HTML request; onAfterRequest clears it, so cancelLoadingContent only
     * cancels a request that is still pending.
     */
    private var contentLoadRequestId: Long? = null
    /**
     * Guards onAdLoaded so the ready notification and timer restart happen once, even though
     * onAdImpression also calls onAdLoaded.
     */
    private var loadedTracked = false
    private var skipDisposable: Disposable? = null
    private var creativeCriticalError: Exception? = null

    override fun play() {
        val vpaidJsWebView = VpaidJsAdsController.createWebView(applicationContext)
        webView = vpaidJsWebView
        mraidBridge = MraidBridge(vpaidJsWebView, object : MraidCallbacks {}).apply {
            injectToWebView()
        }
        vpaidBridge = VpaidBridge(vpaidJsWebView, object : VpaidCallbacks() {
            override fun onAdLoaded() {
                // When the creative reports loaded, the countdown restarts from that moment
                // instead of from play().
                if (!loadedTracked) {
                    loadedTracked = true
                    adControllerListener.onAdReadyForPlay()
                    cancelTimeoutDisposable()
                    playStartMillis = System.currentTimeMillis()
                    // Disposes the interval started in play() first, so two timers never tick at
                    // once.
                    stopSkipTimer()
                    skipDisposable = Observable.interval(1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { skipTick() }
                }
            }

            override fun onAdStarted() {
                // nop
            }

            override fun onAdLog(message: String) {
            }

            override fun onAdSkipped() {
                vastEventTracker.onSkip()
            }

            override fun onAdVideoThirdQuartile() {
                vastEventTracker.onAdThirdQuartile()
            }

            override fun onWrapperReady() {
                // nop
            }

            override fun onAdImpression() {
                // An impression implies the ad is loaded, so calling onAdLoaded here reports ready
                // before started; it does nothing if loaded was already handled.
                onAdLoaded()
                Functions.log("onAdImpression")
                cancelTimeoutDisposable()
                vastEventTracker.onAdImpression()
                vastEventTracker.onAdStarted()
                adControllerListener.onAdStarted()
            }

            override fun onAdCriticalError(message: String) {
                creativeCriticalError = Exception(message)
                vastEventTracker.onErrorLoading()
                // The WebView and timers are torn down before the listener hears about the
                // failure.
                stop()
                adControllerListener.onAdFinished(creativeCriticalError)
            }

            override fun onAdPaused() {
                vastEventTracker.adPaused()
            }

            override fun onAdPlaying() {
                vastEventTracker.adResumed()
            }

            override fun onAdVideoFirstQuartile() {
                vastEventTracker.onAdFirstQuartile()
            }

            override fun onAdVideoMidpoint() {
                vastEventTracker.onAdMidpoint()
            }

            override fun onAdVideoComplete() {
                vastEventTracker.onAdComplete()
                adControllerListener.onAdFinished(null)
            }

            override fun onAdClickThru(url: String?, playerHandles: String?) {
                // The controller opens the link only when the page says the player handles it and
                // the URL is not blank; the click is tracked either way.
                if (playerHandles == "true" && !url.isNullOrBlank()) {
                    adControllerListener.goToUrl(url)
                }
                vastEventTracker.onClick(false)
            }

            override fun onDurationChanged(duration: String) {
                try {
                    // Duration arrives as seconds in text, e.g. "12.5" becomes 12500 ms;
                    // non-numeric text throws, and the exception is printed and ignored.
                    adControllerListener.onDurationLeftChanged((duration.toFloat() * 1000).toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }, "mraid.vpaid").apply {
            injectToWebView()
        }

        vpaidJsWebView.webViewClient = MraidWebViewClient(object : MraidWebViewClientListener {
            override fun onPageFinished() {
                view.setAdView(webView, false)
                val wm = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val point = Point()
                wm.defaultDisplay.getSize(point)
                // Viewability follows the current paused state, so a creative that finishes
                // loading while paused starts as not viewable.
                mraidBridge?.fireViewableChangeEvent(!isPaused())
                // The ready event is fired after viewability, once the page and its injected
                // interfaces exist.
                mraidBridge?.fireReadyEvent()
            }

            override fun onOpenExternalPage(url: String) {
                adControllerListener.goToUrl(url)
            }

            override fun onReceiveError(description: String?) {
                cancelLoadingContent()
                stop()
                adControllerListener.onAdFinished(Exception(description))
            }

        })
        // With no uiInfo, the skip button and link are hidden and the skip seconds start at 0.
        view.apply {
            val uiInfo = adPlayingInfo.uiInfo
            setAdSkipButtonVisible(uiInfo?.closeAdButtonVisible ?: false)
            setAdLinkVisible(uiInfo?.canOpenLink ?: false)
            setAdPlaybackVisible(false)
            setAdTimeLeftVisible(true)
            setAdTimeLeft(null)
            setAdSkipSeconds(uiInfo?.realSkipTime ?: 0)
        }
        // The countdown runs from play() until the creative reports loaded, so the skip UI moves
        // even while the HTML is still loading.
        playStartMillis = System.currentTimeMillis()
        skipDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { skipTick() }

        val url = selectedMediaFile.url
        contentLoadRequestId = networkExecutor.execute(HtmlRequest(url), object : AbstractRequestListener<HtmlResponse>() {
            override fun onAfterRequest(response: HtmlResponse?) {
                contentLoadRequestId = null
            }

            override fun onError(response: HtmlResponse) {
                val code = response.code
                // 200 until 205 covers 200..204, so a 404 gives
                // CreativeInvalidResponseCodeException(404), while a null or 2xx code falls
                // through to the content check.
                val exception = if (code != null && code !in 200 until 205) {
                    CreativeInvalidResponseCodeException(code)
                } else {
                    if (response.content.isBlank()) RtParseException() else CreativeUnknownException()
                }
                cancelLoadingContent()
                stop()
                adControllerListener.onAdFinished(exception)
            }

            override fun onSuccess(successResponse: HtmlResponse) {
                // Reads the whole container page from assets into memory in 4096-byte chunks.
                val stream = applicationContext.assets
                        .open("mraid/mraid_js_container.html")
                val resultStream = ByteArrayOutputStream(4096)
                val buffer = ByteArray(4096)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    resultStream.write(buffer, 0, read)
                }
                val mraidJs = resultStream.toString("UTF-8")
                // The container text is used as a String.format pattern, with the creative (its
                // mraid.js script tags stripped) filling the placeholder, so any literal percent
                // sign in the container must be written as %%.
                val data = mraidJs.format(mraidJsRegex.replace(successResponse.content, ""))
                // Using the creative URL as base URL makes relative links and resources in the
                // creative resolve against its origin.
                webView?.loadDataWithBaseURL(url, data, "text/html", "UTF-8", null)
            }

        })

        // The base class supplies the timeout exception as it, which is passed on to onAdFinished.
        startTimeoutDisposable {
            Functions.log("MraidAdsController timeout")
            cancelLoadingContent()
            cancelLoadingContent()
            stop()
            adControllerListener.onAdFinished(it)
        }
    }

    // Matches <script src="mraid.js"></script> tags in the creative, they are removed before loading
    private val mraidJsRegex = "<script\\s+[^>]*\\bsrc\\s*=\\s*([\\\"\'])mraid\\.js\\1[^>]*>\\s*</script>\\n*".toRegex()

    /**
     * Reattaches the WebView and tells the creative it is visible again.
     */
    override fun resume() {
        view.setAdView(webView)
        mraidBridge?.fireViewableChangeEvent(true)
    }

    /**
     * Pending requests and timers are cancelled before the WebView is destroyed, so no callback
     * reaches a destroyed view. Loading about:blank first stops the page's scripts and media.
     */
    override fun stop() {
        cancelLoadingContent()
        cancelTimeoutDisposable()
        stopSkipTimer()
        view.setAdView(null)
        webView?.apply {
            stopLoading()
            loadUrl("about:blank")
            clearCache(true)
            onPause()
            destroyDrawingCache()
            removeAllViews()
            destroy()
        }
        webView = null
    }

    /**
     * Only tells the creative it is hidden; the WebView stays attached.
     */
    override fun pause() {
        mraidBridge?.fireViewableChangeEvent(false)
    }

    /**
     * Does nothing when no request is pending.
     */
    private fun cancelLoadingContent() {
        contentLoadRequestId?.let {
            networkExecutor.cancelRequest(it)
        }
    }

    /**
     * Example: realSkipTime 5 with the start 3200 ms ago gives diffSeconds 3 and timeLeft 2. At 5
     * s it shows 0 and stops the timer. A null start time counts as zero elapsed.
     */
    private fun skipTick() {
        val diffSeconds = (System.currentTimeMillis() - (playStartMillis
                ?: System.currentTimeMillis())) / 1000
        val timeLeft = (adPlayingInfo.uiInfo?.realSkipTime ?: 0) - diffSeconds
        view.setAdSkipSeconds(timeLeft.toInt())
        if (timeLeft <= 0) {
            stopSkipTimer()
        }
    }

    /**
     * Repeated calls do nothing, since the field is set to null after disposing.
     */
    fun stopSkipTimer() {
        skipDisposable?.dispose()
        skipDisposable = null
    }

}
