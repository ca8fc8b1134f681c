/*
 * Events that MraidWebViewClient reports to the controller owning the WebView.
 */
package ru.renritec.rutubeplayer.player.controller.ads.mraidjs

interface MraidWebViewClientListener {

    fun onOpenExternalPage(url: String)

    fun onPageFinished()

    fun onReceiveError(description: String?)

}
