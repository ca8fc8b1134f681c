/*
 * Plays a VPAID JavaScript ad inside a WebView and turns the creative's callbacks into VAST
 * tracking events and listener calls. play builds the WebView, connects a VpaidBridge to a
 * VpaidCallbacks object, loads an HTML container from assets with the creative URL filled in, sets
 * up the ad view and starts a load timeout. After that the creative drives the flow: wrapper ready
 * leads to initAd, ad loaded leads to startAd and a once-a-second skip countdown, and completion
 * or an error ends the ad through onAdFinished. stop cancels the countdown and timeout and
 * destroys the WebView, while pause and resume are passed to the bridge.
 */
package ru.renritec.rutubeplayer.player.controller.ads.vpaidjs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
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
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import ru.renritec.rutubeapi.network.utils.Functions
import ru.renritec.rutubeapi.network.vast.VastEventTracker
import ru.renritec.rutubeapi.network.vast.model.VastCreative
import ru.renritec.rutubeapi.network.vast.model.VastMediaFile
import ru.renritec.rutubeplayer.player.controller.RtPlayerView
import ru.renritec.rutubeplayer.player.controller.ads.AdControllerListener
import ru.renritec.rutubeplayer.player.controller.ads.BaseAdController
import ru.renritec.rutubeplayer.player.controller.ads.RtPlayerAdsView
import ru.renritec.rutubeplayer.player.controller.ads.mraidjs.MyWebView
import ru.renritec.rutubeplayer.player.controller.model.AdPlayingInfo

/**
 * Контроллер для VPAID рекламы. Сам не богержит всю логику, в первую очередь он занимается отслеживанием
 * события аналитики vast и т.д. А саму логику по взаимодействию с VPAID обеспечивает [VpaidBridge].
 */
@SuppressLint("SetJavaScriptEnabled")
class VpaidJsBgAdsController(
    private val applicationContext: Context,
    val selectedCreative: VastCreative,
    private val selectedMediaFile: VastMediaFile,
    listener: AdControllerListener,
    tracker: VastEventTracker,
    info: AdPlayingInfo,
    val view: RtPlayerView
) : BaseAdController(listener, tracker, info) {
    private val TAG by lazy {
        "VpaidJsBgAdsController"
    }

    companion object {

        /**
         * Builds a WebView with JavaScript on, zoom off, file-URL access enabled and media
         * playback allowed without a user gesture; on API 26 and higher Safe Browsing is turned
         * off. play replaces the chrome client set here with its own.
         */
        fun createWebView(context: Context) = MyWebView(context).apply {
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                javaScriptCanOpenWindowsAutomatically = false
                builtInZoomControls = false
                defaultZoom = WebSettings.ZoomDensity.FAR
                setSupportZoom(false)
                allowUniversalAccessFromFileURLs = true
                allowFileAccessFromFileURLs = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    safeBrowsingEnabled = false
                }
                mediaPlaybackRequiresUserGesture = false
            }
            webChromeClient = object : WebChromeClient() {

                /**
                 * For HTML5 <video>
                 */
                override fun getDefaultVideoPoster(): Bitmap {
                    // A bitmap created with ARGB_8888 starts fully transparent, so no poster image
                    // is drawn before the video starts.
                    val moviePlaceHolder = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
                    return moviePlaceHolder
                }
            }
            setInitialScale(1)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        }

        /**
         * Читает HTML из файла на диске (из assets)
         */
        @Throws(IOException::class)
        fun htmlFromAssets(context: Context): String {
            // Reads in 4096-byte chunks until read returns -1, then decodes the collected bytes as
            // UTF-8; an IOException from opening or reading goes to the caller.
            val stream = context.assets.open("vpaid/vpaid_js_container.html")
            val resultStream = ByteArrayOutputStream(4096)
            val bs = ByteArray(4096)
            var size: Int
            while (true) {
                size = stream.read(bs)
                if (-1 == size) {
                    break
                } else {
                    resultStream.write(bs, 0, size)
                }
            }
            return resultStream.toString("UTF-8")
        }
    }

    /**
     * Для работы с любыми [WebView] для рекламы.
     */
    private var webView: WebView? = null

    /**
     * Мост к VPAID
     */
    var bribge: VpaidBridge? = null

    /**
     * Метода загрузилась, и можно продолжать делать что угодно.
     */
    var adMetaLoaded = false

    /**
     * Ежесекундный таймер, запускаемый после старта рекламы
     */
    var skipDisposable: Disposable? = null

    /**
     * Таймстамп старта показа рекламы
     */
    var playStartMillis: Long? = null

    init {
        // Only pre-roll and mid-roll ads ask for metadata preloading; a null adToShow means no
        // preloading.
        needsAdMetaPreloading = info.adToShow?.isPreRollMidRollAdType() ?: false
    }

    override fun play() {

        Functions.log("VpaidJsBgAdsController: play started")

        // This local WebView is stored in the field below, so stop and resetAdView can reach it.
        val webView = createWebView(applicationContext).apply {
            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(message: ConsoleMessage): Boolean {
                    return super.onConsoleMessage(message)
                }

            }
        }
        this.webView = webView


        // The callbacks read bribge when they run, not when this object is created, so they use
        // the bridge assigned after it.
        val callbacks = object : VpaidCallbacks() {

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
                vastEventTracker.onAdComplete()
                // Completion reports success to the listener with a null error.
                adControllerListener.onAdFinished(null)
            }

            override fun onAdPaused() {
                vastEventTracker.adPaused()
            }

            override fun onAdStarted() {

            }

            override fun onAdImpression() {
                vastEventTracker.onAdImpression()
                // The impression, not the creative's AdStarted event, is what tells the listener
                // that the ad has started.
                adControllerListener.onAdStarted()
            }

            override fun onAdClickThru(url: String?, clickThruUrl: String?) {
                vastEventTracker.onClick(true)
            }

            override fun onAdLog(message: String) {

            }

            override fun onWrapperReady() {
                // Wraps the trimmed parameters in AdParams, so Gson produces an object with an
                // AdParameters key; with null parameters, Gson's default settings leave the key
                // out and give {}.
                val params = AdParams(selectedCreative.adParameters?.trim())
                val adParameters = Gson().toJson(params)

                bribge?.initAd(width = 0, height = 0, viewMode = 480, adParameters)
            }

            override fun onAdCriticalError(message: String) {
                // stop runs before onAdFinished, so the WebView and timers are already torn down
                // when the listener handles the error.
                vastEventTracker.onErrorLoading()
                stop()
                adControllerListener.onAdFinished(Exception(message))
            }

            override fun onAdLoaded() {
                // The work is posted to the main looper, so the view changes, startAd and the
                // countdown subscription all happen on the main thread.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    adMetaLoaded = true
                    // With its default show=false, this attaches the WebView again in hidden mode
                    // before the listener hears that the ad is ready.
                    resetAdView()
                    adControllerListener.onAdReadyForPlay()
                    Functions.log("VPAID onAdReadyForPlay(), calling bribge?.startAd()")
                    bribge?.startAd()
                    // Loading has finished, so the load timeout from play is cancelled before the
                    // countdown begins.
                    cancelTimeoutDisposable()
                    playStartMillis = System.currentTimeMillis()

                    // interval first emits after one second. For example, with realSkipTime 5, a
                    // tick at 2.4 s gives 2400 / 1000 = 2, so 3 seconds left are shown; a tick at
                    // 6.x s gives -1 and stops the timer, so 0 is the last value shown.
                    skipDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Ticks do nothing while no start time has been recorded.
                            val startMillis = playStartMillis ?: return@subscribe
                            val durationMillis = System.currentTimeMillis() - startMillis
                            val skipSeconds = adPlayingInfo.uiInfo?.realSkipTime ?: 0

                            val skipSecondsLeft = skipSeconds - (durationMillis / 1000).toInt()
                            if (skipSecondsLeft >= 0) {
                                view.setAdSkipSeconds(skipSecondsLeft)
                            } else {
                                stopSkipTimer()
                            }
                        }
                }
            }

            override fun onAdSkipped() {
                vastEventTracker.onSkip()
            }

            override fun onAdPlaying() {
                vastEventTracker.adResumed()
            }

            override fun onDurationChanged(duration: String) {
                try {
                    // The duration arrives as seconds in text, so "12.5" gives 12500 ms; text that
                    // is not a number throws NumberFormatException, which is only printed.
                    adControllerListener.onDurationLeftChanged((duration.toFloat() * 1000).toLong())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


        }
        bribge = VpaidBridge(webView = webView, callbacks = callbacks, jsName = "renritecVPAIDWrapper")

        webView.webViewClient = AdWebViewClient(object : AdWebViewClientListener {
            override fun onLeaveApp(url: String) {
                // Leaving the app counts as a click, and the URL is handed to the listener to
                // open.
                vastEventTracker.onClick(true)
                adControllerListener.goToUrl(url)
            }

            override fun onReceiveError() {
                // A load error tears everything down and then ends the ad with a null error, the
                // same way as the end of playback.
                stop()
                adControllerListener.onAdFinished(null)
            }

            override fun onPageFinished() {
            }
        })

        // The bridge is attached before the container page is loaded.
        bribge?.injectToWebView()

        // Подставляем адрес креатива в HTML-контейнер из assets; кавычки, разметка и управляющие
        // символы адреса кодируются как %XX, чтобы он оставался одним значением в HTML и скрипте
        try {
            val creativeUrl = VpaidJsAdsController.encodeUrlForTemplate(selectedMediaFile.url.trim())
            val html = htmlFromAssets(applicationContext).replace("[VPAID_CREATIVE_URL]", creativeUrl)
            webView.loadDataWithBaseURL("https://renritec.ru", html, "text/html", "UTF-8", null)
        } catch (e: Exception) {
            // If the asset cannot be read, only a log line is written; the load timeout started
            // below still ends the ad.
            Functions.log("Can't read assets: " + e.message)
        }

        // The WebView is shown with show=true while loading; onAdLoaded later attaches it again
        // with show=false.
        resetAdView(show = true)
        (view as RtPlayerAdsView).apply {
            // When UI info is missing, both the skip button and the link are hidden.
            setAdSkipButtonVisible(adPlayingInfo.uiInfo?.closeAdButtonVisible ?: false)
            setAdLinkVisible(adPlayingInfo.uiInfo?.canOpenLink ?: false)
        }
        view.apply {
            setAdPlaybackVisible(false)
            setAdTimeLeftVisible(true)
            setAdTimeLeft(null)
            // The skip display starts at the full skip time, or 0 if that is unknown, before any
            // countdown tick.
            setAdSkipSeconds(adPlayingInfo.uiInfo?.realSkipTime ?: 0)
        }

        startTimeoutDisposable {
            val ad = adPlayingInfo.adToShow
            // This value is used only in the message; with no adtimeout it is 3.5f * 1000 =
            // 3500.0.
            val millis = (ad?.adtimeout ?: 3.5f) * 1000
            adControllerListener.onAdFinished(
                TimeoutException("Timeout for loading VPAID ad ${millis}")
            )
            // Here the listener is told first and stop runs after it, the reverse of the
            // critical-error path.
            stop()
        }
    }

    protected override fun resume() {
        // Before the metadata has loaded, the WebView is shown again; after that, it is attached
        // hidden, as in onAdLoaded.
        resetAdView(show = !adMetaLoaded)
        bribge?.resumeAd()
    }

    override fun stop() {
        // The countdown and load timeout are cancelled before the ad view is cleared and the
        // WebView is torn down.
        skipDisposable?.dispose()
        skipDisposable = null

        cancelTimeoutDisposable()

        view.setAdView(null)
        webView?.apply {
            stopLoading()
            // Loading about:blank replaces the creative page before the WebView is paused and
            // destroyed.
            loadUrl("about:blank")
            clearCache(true)
            onPause()
            destroyDrawingCache()
            removeAllViews()
            destroy()
        }
        // With the field set to null, a second stop skips the teardown block, and resetAdView
        // passes null to the view.
        webView = null
    }

    private fun stopSkipTimer() {
        // Only the countdown is disposed here; the WebView and load timeout are left alone.
        skipDisposable?.dispose()
        skipDisposable = null
    }

    private fun resetAdView(show: Boolean = false) {
        view.setAdView(webView, show)
    }


    protected override fun pause() {
        // Pausing goes only to the bridge; the skip countdown measures wall-clock time from
        // playStartMillis.
        bribge?.pauseAd()
    }

    @Keep
    class AdParams(
        @SerializedName("AdParameters")
        val adParameters: String?
    )
}
