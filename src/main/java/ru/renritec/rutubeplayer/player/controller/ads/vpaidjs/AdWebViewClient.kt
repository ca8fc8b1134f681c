/*
 * Reports a web view's page events to a listener and sits in the ad page's resource and navigation
 * path. Errors from both the request-based and the older callback end in the older overload, which
 * makes one onReceiveError call. Navigation to any address whose scheme is not local goes to the
 * listener and is blocked in the view. Resources whose file name suggests a video type are fetched
 * directly and streamed back; all other loads fall through to the view itself.
 */
package ru.renritec.rutubeplayer.player.controller.ads.vpaidjs

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URL
import java.net.URLConnection

@Suppress("DEPRECATION")
internal class AdWebViewClient(
    private val mListener: AdWebViewClientListener
) : WebViewClient() {

    private val TAG by lazy { AdWebViewClient::class.java.simpleName }

    override fun onPageFinished(view: WebView, s: String?) {
        super.onPageFinished(view, s)
        view.canGoBack()
        mListener.onPageFinished()
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // -1 is passed as the code when the error object is null.
        onReceivedError(
            view,
            error?.errorCode ?: -1,
            error?.description?.toString(),
            request?.url.toString(),
        )
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        // The base call runs first, then the listener, which in the controller tears the ad down.
        super.onReceivedError(view, errorCode, description, failingUrl)
        mListener.onReceiveError()
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? =
        interceptRequest(url = request?.url.toString())

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? = interceptRequest(url = url)

    @TargetApi(Build.VERSION_CODES.M)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        shouldOverrideUrlLoading(view, request?.url.toString())

    override fun shouldOverrideUrlLoading(view: WebView?, urlStr: String?): Boolean {
        // A null address throws from !! and returns false, so the view handles it itself; a null
        // parse result also returns false.
        val uri = try {
            Uri.parse(urlStr!!)
        } catch (npe: NullPointerException) {
            npe.printStackTrace()
            return false
        } ?: return false
        return if (uri.scheme != "local") {
            mListener.onLeaveApp(urlStr!!)
            true
        } else {
            super.shouldOverrideUrlLoading(view, urlStr)
        }
    }

    private fun interceptRequest(url: String?): WebResourceResponse? {
        if (url == null) return null
        try {
            // The guess uses only the file extension in the address, so addresses without a known
            // video extension are never intercepted.
            val contentType = URLConnection.guessContentTypeFromName(url)
            if (contentType != null && contentType.contains("video")) {
                val conn = URL(url).openConnection()
                conn.doInput = true
                // Asks the server for only the first 26 bytes (offsets 0 through 25, inclusive).
                conn.addRequestProperty("Range", "bytes=0-25")
                conn.connect()
                val istream = conn.inputStream
                conn.outputStream
                conn.content
                // Encoding is null, so the view decides how to read the stream.
                return WebResourceResponse(contentType, null, istream)
            }
        } catch (e: Exception) {
            // Any failure is logged and null is returned, so the view loads the resource itself.
            Log.e(TAG, e.toString())
        }
        return null
    }
}
