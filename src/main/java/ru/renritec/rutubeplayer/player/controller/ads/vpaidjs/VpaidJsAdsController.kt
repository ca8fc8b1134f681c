/*
 * Plays a VPAID ad inside a web view by loading a bundled HTML container that points at the
 * selected creative, and maps the creative's events to VAST tracking and listener calls. play()
 * builds the web view, wires a VpaidBridge with callbacks and an AdWebViewClient, injects the
 * bridge, loads the page, sets up the player view's ad UI and finally arms a load timeout. When
 * the wrapper signals readiness the controller answers with initAd; when the ad loads it starts
 * the ad, cancels the timeout and starts a one-second skip countdown. The error, timeout and
 * critical-error paths all call stop(), which disposes both timers and destroys the web view.
 * view, applicationContext, selectedMediaFile and selectedCreative must be set before play(), or
 * lateinit access throws.
 */
package ru.renritec.rutubeplayer.player.controller.ads.vpaidjs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import ru.renritec.rutubeapi.network.utils.Functions
import ru.renritec.rutubeapi.network.vast.model.VastCreative
import ru.renritec.rutubeapi.network.vast.model.VastMediaFile
import ru.renritec.rutubeplayer.player.controller.RtPlayerView
import ru.renritec.rutubeapi.network.vast.VastEventTracker
import ru.renritec.rutubeplayer.player.controller.ads.AdControllerListener
import ru.renritec.rutubeplayer.player.controller.ads.BaseAdController
import ru.renritec.rutubeplayer.player.controller.model.AdPlayingInfo
import ru.renritec.rutubeplayer.player.controller.ads.mraidjs.MyWebView

internal class VpaidJsAdsController protected constructor(
    listener: AdControllerListener,
    tracker: VastEventTracker,
    info: AdPlayingInfo,
) : BaseAdController(
    listener,
    tracker,
    info,
) {

    /**
     * Hosts the ad web view and shows the skip button, link, time left and skip countdown.
     */
    lateinit var view: RtPlayerView

    internal lateinit var applicationContext: Context

    /**
     * Null before play() and after stop(); each play() creates a new one.
     */
    private var webView: WebView? = null
    /**
     * Its trimmed url is escaped and substituted into the HTML container.
     */
    internal lateinit var selectedMediaFile: VastMediaFile

    /**
     * Stays set after stop(), so later pause() and resume() calls still reach it.
     */
    internal var bribge: VpaidBridge? = null

    /**
     * Supplies the AdParameters text sent with initAd.
     */
    internal lateinit var selectedCreative: VastCreative

    override fun play() {
        webView = createWebView(applicationContext)
            .apply {
                // This console hook only defers to the default handling.
                webChromeClient = object : WebChromeClient() {
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                        return super.onConsoleMessage(consoleMessage)
                    }
                }
            }
        bribge = VpaidBridge(
            webView!!,
            object : VpaidCallbacks() {
                override fun onDurationChanged(duration: String) {
                    try {
                        // Duration is seconds as text, so "12.5" becomes 12500 ms; unparsable text
                        // is printed and ignored.
                        adControllerListener.onDurationLeftChanged(
                            (duration.toFloat() * 1000)
                                .toLong()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdVideoStart() {
                    vastEventTracker.onAdStarted()
                }

                override fun onAdVideoFirstQuartile() {
                    vastEventTracker.onAdFirstQuartile()
                }

                override fun onAdVideoMidpoint() {
                    vastEventTracker.onAdMidpoint()
                }

                override fun onAdVideoThirdQuartile() {
                    vastEventTracker.onAdThirdQuartile()
                }

                override fun onAdVideoComplete() {
                    // Завершение проигрывания рекламы
                    vastEventTracker.onAdComplete()
                    // A null error reports normal completion; the web view is not torn down here.
                    adControllerListener.onAdFinished(null)
                }

                override fun onWrapperReady() {
                    // Gson turns this into {"AdParameters":"..."}; by Gson's defaults a null value
                    // leaves the key out.
                    val adParams = AdParams(AdParameters = selectedCreative.adParameters?.trim())
                    val encodedParams = Gson().toJson(adParams)
                    bribge?.initAd(1024, 768, 480, encodedParams)
                }

                override fun onAdLoaded() {
                    // The listener hears that the ad is ready before startAd begins playback.
                    adControllerListener.onAdReadyForPlay()
                    // Сразу запускаем проигрывание рекламы
                    Functions.log("VPAID onAdReadyForPlay(), calling bribge?.startAd()")
                    bribge?.startAd()

                    // Loading succeeded, so the load timeout must not fire and finish the ad.
                    cancelTimeoutDisposable()
                    playStartMillis = System.currentTimeMillis()
                    // The first tick comes after one second, and ticks run on the main thread
                    // because they update the view.
                    this@VpaidJsAdsController.skipDisposable = Observable.interval(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Обратный отсчёт до возможности пропустить рекламу
                            val skipSeconds = adPlayingInfo.uiInfo?.realSkipTime ?: 0
                            val startMillis = playStartMillis ?: return@subscribe
                            // With a skip time of 5 and 2.3 s elapsed this gives 2, so 3 is shown;
                            // from 5 s on it shows 0 and stops the timer. A skip time of 0 stops
                            // it on the first tick.
                            val elapsedSeconds = ((System.currentTimeMillis() - startMillis) / 1000).toInt()
                            view.setAdSkipSeconds(maxOf(skipSeconds - elapsedSeconds, 0))
                            if (elapsedSeconds >= skipSeconds) {
                                stopSkipTimer()
                            }
                        }
                }

                override fun onAdStarted() {
                    // Реклама начала проигрываться
                }

                override fun onAdClickThru(url: String?, id: String?) {
                    // Only tracked here; navigation to outside addresses goes through onLeaveApp,
                    // which tracks a click as well.
                    vastEventTracker.onClick(true)
                }

                override fun onAdCriticalError(message: String) {
                    // Stops first and then notifies, the reverse of the timeout path's order.
                    vastEventTracker.onErrorLoading()
                    stop()
                    adControllerListener.onAdFinished(Exception(message))
                }

                override fun onAdImpression() {
                    // The impression, not onAdStarted, is what tells the listener that the ad has
                    // started.
                    vastEventTracker.onAdImpression()
                    adControllerListener.onAdStarted()
                }

                override fun onAdLog(message: String) {
                }

                override fun onAdPaused() {
                    vastEventTracker.adPaused()
                }

                override fun onAdSkipped() {
                    // Пользователь нажал на кнопку Пропустить
                    vastEventTracker.onSkip()
                }

                override fun onAdPlaying() {
                    vastEventTracker.adResumed()
                }
            },
            "renritecVPAIDWrapper"
        )
        // Any navigation off the local scheme counts as a click-through and opens outside through
        // the listener.
        webView?.setWebViewClient(
            AdWebViewClient(
                object : AdWebViewClientListener {
                    override fun onLeaveApp(urlStr: String) {
                        vastEventTracker.onClick(true)
                        adControllerListener.goToUrl(urlStr)
                    }

                    override fun onReceiveError() {
                        // Load errors finish the ad with a null error, the same as normal
                        // completion.
                        stop()
                        adControllerListener.onAdFinished(null)
                    }

                    override fun onPageFinished() {
                    }
                }
            ))
        bribge?.injectToWebView()

        try {
            val rawHtml = htmlFromAssets(applicationContext)
            // Quotes, angle brackets, spaces and control characters in the address become %XX
            // sequences before it goes into the page.
            val vpaidUrl = encodeUrlForTemplate(selectedMediaFile.url.trim())
            // With ignoreCase false, every exact occurrence of the marker is replaced.
            val html = rawHtml.replace("[VPAID_CREATIVE_URL]", vpaidUrl, false)
            // The page's origin becomes this fixed https base, which relative links and script
            // access resolve against.
            webView!!.loadDataWithBaseURL("https://renritec.ru", html, "text/html", "UTF-8", null)
        } catch (e: Exception) {
            Functions.log("Can't read assets: ${e.message}")
        }
        view.setAdView(webView, false)
        view.setAdSkipButtonVisible(adPlayingInfo.uiInfo?.closeAdButtonVisible ?: false)
        view.setAdLinkVisible(adPlayingInfo.uiInfo?.canOpenLink ?: false)
        // Playback controls are hidden and the time left is cleared until onDurationChanged
        // reports a duration.
        view.setAdPlaybackVisible(false)
        view.setAdTimeLeftVisible(true)
        view.setAdTimeLeft(null)
        // The countdown starts at the full skip time; the timer started in onAdLoaded lowers it.
        view.setAdSkipSeconds(adPlayingInfo.uiInfo?.realSkipTime ?: 0)

        // Если за такое время не начинаем рекламу — прекращаем проигрывание
        startTimeoutDisposable { _ ->
            val loadingTimeout = (adPlayingInfo.adToShow?.adtimeout ?: 3.5f) * 1000
            // loadingTimeout is used only in the message, so with no adtimeout the message reads
            // 3500.0. The listener is told before stop() runs.
            adControllerListener.onAdFinished(
                TimeoutException("Timeout for loading VPAID ad $loadingTimeout")
            )
            stop()
        }
    }

    override fun resume() {
        // Reattaches the current web view, which is null after stop().
        view.setAdView(webView)
        bribge?.resumeAd()
    }

    /**
     * Both timers are disposed first, so no tick touches the view while it is being torn down.
     */
    override fun stop() {
        skipDisposable?.dispose()
        skipDisposable = null
        cancelTimeoutDisposable()
        view.setAdView(null)
        webView?.stopLoading()
        // A blank page halts script and media in the ad page before the view is paused and
        // destroyed.
        webView?.loadUrl("about:blank")
        webView?.clearCache(true)
        webView?.onPause()
        webView?.destroyDrawingCache()
        webView?.removeAllViews()
        webView?.destroy()
        // After this, resume() attaches null and only a new play() brings the ad back.
        webView = null
    }

    private fun stopSkipTimer() {
        skipDisposable?.dispose()
        skipDisposable = null
    }

    override fun pause() {
        // Only forwards to the ad. The skip timer keeps running, and because it measures
        // wall-clock time, the countdown continues while the ad is paused.
        bribge?.pauseAd()
    }

    /**
     * Keep and SerializedName hold the JSON key as AdParameters even if the class is shrunk or
     * renamed.
     */
    @Keep
    internal class AdParams(
        @SerializedName("AdParameters")
        val AdParameters: String?
    )

    /**
     * Set when the ad loads; while it is null, skip ticks do nothing.
     */
    var playStartMillis: Long? = null
    /**
     * Cleared by both stopSkipTimer and stop().
     */
    internal var skipDisposable: Disposable? = null

    companion object {
        /**
         * Percent-encodes control characters, space, DEL, U+2028, U+2029 and the characters " ' <
         * > \ ` as their UTF-8 bytes. Everything else, including % and other non-ASCII text, is
         * copied unchanged, so a b"c becomes a%20b%22c.
         */
        internal fun encodeUrlForTemplate(url: String): String {
            val sb = StringBuilder(url.length)
            for (c in url) {
                if (c <= ' ' || c.code == 0x7f || c == '\u2028' || c == '\u2029' || c in "\"'<>\\`") {
                    val bytes = c.toString().toByteArray(Charsets.UTF_8)
                    // %%%02X gives a literal % followed by two uppercase hex digits. Masking with
                    // 0xff turns negative bytes into 80..FF, so U+2028 becomes %E2%80%A8.
                    for (b in bytes) sb.append("%%%02X".format(b.toInt() and 0xff))
                } else {
                    sb.append(c)
                }
            }
            return sb.toString()
        }

        @SuppressLint("SetJavaScriptEnabled")
        fun createWebView(context: Context): MyWebView {
            val webView = MyWebView(context)
            val webSettings = webView.settings
            webSettings.javaScriptEnabled = true
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webSettings.javaScriptCanOpenWindowsAutomatically = false
            webSettings.builtInZoomControls = false
            webSettings.defaultZoom = WebSettings.ZoomDensity.FAR
            webSettings.setSupportZoom(false)
            // These flags let pages loaded from file addresses read other files and other origins.
            webSettings.allowUniversalAccessFromFileURLs = true
            webSettings.allowFileAccessFromFileURLs = true
            // Safe browsing settings exist only from Android O (API 26), hence the check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webSettings.safeBrowsingEnabled = false
            }
            webSettings.mediaPlaybackRequiresUserGesture = false

            webView.webChromeClient = object : WebChromeClient() {
                // Uses a 10x10 transparent bitmap instead of the default poster shown before a
                // video starts.
                override fun getDefaultVideoPoster(): Bitmap {
                    return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
                }
            }
            // 1 is the smallest scale, so with overview mode the page zooms out to fit the view.
            webView.setInitialScale(1)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            return webView
        }

        /**
         * Reads the whole container page in 4 KB chunks and decodes it as UTF-8. A missing asset
         * throws, and play() catches it.
         */
        fun htmlFromAssets(applicationContext: Context): String {
            val response = applicationContext.assets
                .open("vpaid/vpaid_js_container.html")
            val bos = ByteArrayOutputStream(4096)
            val buffer = ByteArray(4096)
            while (true) {
                val read = response.read(buffer)
                // read returns -1 only at the end of the stream.
                if (read == -1) break
                bos.write(buffer, 0, read)
            }
            return bos.toString("UTF-8")
        }
    }
}
