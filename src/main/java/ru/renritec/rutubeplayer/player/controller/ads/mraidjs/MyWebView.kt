/*
 * WebView that passes each size change, as the new width and height in pixels, to an optional
 * listener callback.
 */
package ru.renritec.rutubeplayer.player.controller.ads.mraidjs

import android.content.Context
import android.webkit.WebView

class MyWebView(context: Context) : WebView(context) {

    var listener: ((Int, Int) -> Unit)? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        listener?.invoke(w, h)
    }

}
