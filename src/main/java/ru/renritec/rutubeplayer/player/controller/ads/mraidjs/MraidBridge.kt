/*
 * Sends MRAID events into the creative page by evaluating JavaScript through javascript: URLs on
 * the WebView. It also registers itself as a JavaScript interface named mraidNativeListener.
 */
package ru.renritec.rutubeplayer.player.controller.ads.mraidjs

import android.annotation.SuppressLint
import android.webkit.WebView

class MraidBridge(
        private val webView: WebView,
        private val listener: MraidCallbacks
) {

    fun fireReadyEvent() {
        // The creative is put into the default state before ready is fired.
        callJsMethod("mraid.fireStateChangeEvent(mraid.STATES.DEFAULT)")
        callJsMethod("mraid.fireReadyEvent()")
    }

    private fun callJsMethod(method: String) {
        webView.loadUrl("javascript:$method")
    }

    fun fireViewableChangeEvent(viewable: Boolean) {
        callJsMethod("mraid.fireViewableChangeEvent($viewable)")
    }

    @SuppressLint("AddJavascriptInterface")
    fun injectToWebView() {
        webView.addJavascriptInterface(this, "mraidNativeListener")
    }

}
