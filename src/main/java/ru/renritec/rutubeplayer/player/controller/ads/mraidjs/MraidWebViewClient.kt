/*
 * Sends WebView events for the MRAID creative to a MraidWebViewClientListener. Every navigation is
 * handed to the listener as an external page and blocked in the WebView. Page finish and load
 * errors are forwarded. Requests for /renritec/mraid_logic.js are answered from the bundled
 * mraid.js asset instead of the network.
 */
package ru.renritec.rutubeplayer.player.controller.ads.mraidjs

import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayOutputStream

class MraidWebViewClient(
        private val listener: MraidWebViewClientListener
) : WebViewClient() {

    /**
     * Returning true in both branches keeps the WebView from ever navigating itself; a null URL is
     * simply dropped.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return if (url != null) {
            listener.onOpenExternalPage(url)
            true
        } else {
            true
        }
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        view.canGoBack()
        listener.onPageFinished()
    }

    /**
     * The error description, which may be null, becomes the controller's failure message.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        listener.onReceiveError(description)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // Any url containing /renritec/mraid_logic.js is answered with the bundled mraid.js asset
        // instead of the network. All other requests get the default handling.
        if (url?.contains("/renritec/mraid_logic.js") == true) {
            // Serve the local mraid implementation from assets
            val applicationContext = view?.context!!
            val stream = applicationContext.assets
                    .open("mraid/mraid.js")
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
            val inputStream = mraidJs.byteInputStream()
            // The whole asset is buffered and served as UTF-8 JavaScript.
            return WebResourceResponse("application/javascript", "UTF-8", inputStream)
        } else {
            return super.shouldInterceptRequest(view, url)
        }
    }

}
