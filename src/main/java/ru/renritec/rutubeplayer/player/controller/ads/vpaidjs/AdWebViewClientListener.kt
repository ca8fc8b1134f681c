/*
 * Events that AdWebViewClient raises for leaving the app, load errors and finished pages.
 */
package ru.renritec.rutubeplayer.player.controller.ads.vpaidjs

internal interface AdWebViewClientListener {
    fun onLeaveApp(urlStr: String)
    fun onReceiveError()
    fun onPageFinished()
}
