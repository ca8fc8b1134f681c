package ru.renritec.rutubeplayer.player.controller.ads.vpaidjs

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

/**
 * Bridge between the VPAID creative's wrapper script in [webView] (window.[jsName]) and the ad
 * controllers: VPAID calls go into the page through javascript: URLs, and the wrapper's events come
 * back through the object that [injectToWebView] exposes as [jsName]Listener, on the main thread.
 */
class VpaidBridge internal constructor(
    private val webView: WebView,
    private val callbacks: VpaidCallbacks,
    private val jsName: String = "renritecVPAIDWrapper"
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    fun injectToWebView() {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(this, "${jsName}Listener")
    }

    fun initAd(width: Int, height: Int, viewMode: Int, adParameters: String?) {
        callJsMethod("initAd($width, $height, $viewMode, ${JSONObject.quote(adParameters ?: "")})")
    }

    fun startAd() = callJsMethod("startAd()")

    fun pauseAd() = callJsMethod("pauseAd()")

    fun resumeAd() = callJsMethod("resumeAd()")

    private fun callJsMethod(method: String) {
        webView.loadUrl("javascript:window.$jsName && window.$jsName.$method")
    }

    /** An event of the wrapper: the VPAID event name and its arguments, if any. */
    @JavascriptInterface
    fun onEvent(name: String, arg1: String?, arg2: String?) {
        mainHandler.post {
            when (name) {
                "WrapperReady" -> callbacks.onWrapperReady()
                "AdLoaded" -> callbacks.onAdLoaded()
                "AdStarted" -> callbacks.onAdStarted()
                "AdImpression" -> callbacks.onAdImpression()
                "AdVideoStart" -> callbacks.onAdVideoStart()
                "AdVideoFirstQuartile" -> callbacks.onAdVideoFirstQuartile()
                "AdVideoMidpoint" -> callbacks.onAdVideoMidpoint()
                "AdVideoThirdQuartile" -> callbacks.onAdVideoThirdQuartile()
                "AdVideoComplete" -> callbacks.onAdVideoComplete()
                "AdDurationChange" -> callbacks.onDurationChanged(arg1.orEmpty())
                "AdClickThru" -> callbacks.onAdClickThru(arg1, arg2)
                "AdPaused" -> callbacks.onAdPaused()
                "AdPlaying" -> callbacks.onAdPlaying()
                "AdSkipped" -> callbacks.onAdSkipped()
                "AdError" -> callbacks.onAdCriticalError(arg1.orEmpty())
                "AdLog" -> callbacks.onAdLog(arg1.orEmpty())
                "AdLinearChange" -> callbacks.getAdLinearResult()
            }
        }
    }
}
