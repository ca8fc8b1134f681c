/*
 * Enables JavaScript and media playback without a tap. Reports each finished page load except the
 * blank page, and moves a page's fullscreen view in and out of the container given by
 * setMFullscreenContainer.
 */
package ru.renritec.rutubeplayer.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web page player (options with an iframe player): loads the page and tells [onPageReady] when
 * it has loaded; a page's fullscreen video goes into the fullscreen container.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class SurfaceWebView(context: Context, private val onPageReady: () -> Unit) : WebView(context) {

    private var fullscreenContainer: ViewGroup? = null
    private var customView: View? = null

    init {
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Loading about:blank also fires onPageFinished; skipping it keeps a cleared page
                // from counting as ready.
                if (url != null && url != BLANK) onPageReady()
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                customView = view
                // With no container set, the view is remembered but not shown.
                view?.let { fullscreenContainer?.addView(it) }
            }

            override fun onHideCustomView() {
                customView?.let { fullscreenContainer?.removeView(it) }
                customView = null
            }
        }
    }

    /**
     * Set this before a page enters fullscreen; a container set later does not receive a view
     * already shown.
     */
    fun setMFullscreenContainer(container: ViewGroup?) {
        fullscreenContainer = container
    }

    companion object {
        const val BLANK = "about:blank"
    }
}
