/*
 * Gives every ad event an empty default body, so a subscriber overrides only the events it needs.
 * VpaidJsAdsController passes an anonymous subclass of it to VpaidBridge along with its web view.
 */
package ru.renritec.rutubeplayer.player.controller.ads.vpaidjs

@Suppress("PropertyName", "FunctionName")
internal open class VpaidCallbacks {
    open fun getAdLinearResult() {}

    /**
     * Duration arrives as text, and the controller parses it as seconds.
     */
    open fun onDurationChanged(duration: String) {}

    open fun onAdVideoStart() {}

    open fun onAdVideoFirstQuartile() {}

    open fun onAdVideoMidpoint() {}

    open fun onAdVideoThirdQuartile() {}

    open fun onAdVideoComplete() {}

    open fun onAdStarted() {}

    open fun onWrapperReady() {}

    open fun onAdLoaded() {}

    open fun onAdClickThru(url: String?, id: String?) {}

    open fun onAdLog(message: String) {}

    open fun onAdCriticalError(message: String) {}

    open fun onAdImpression() {}

    open fun onAdPaused() {}

    open fun onAdSkipped() {}

    open fun onAdPlaying() {}
}
