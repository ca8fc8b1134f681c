/*
 * Plays a VAST media file as a Facebook instream video ad inside the player view. play starts
 * loading the ad from the selected media file's URL and sets the player's ad UI: skip button and
 * link visibility follow adPlayingInfo.uiInfo, while the playback controls and time-left display
 * are hidden. stop clears the player's ad view and destroys the loaded ad view; a stop before play
 * does nothing.
 */
package ru.renritec.rutubeplayer.player.controller.ads.facebook

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.InstreamVideoAdListener
import com.facebook.ads.InstreamVideoAdView

import ru.renritec.rutubeapi.network.utils.toDp
import ru.renritec.rutubeapi.network.vast.VastEventTracker
import ru.renritec.rutubeapi.network.vast.model.VastMediaFile
import ru.renritec.rutubeplayer.player.controller.RtPlayerView
import ru.renritec.rutubeplayer.player.controller.ads.AdControllerListener
import ru.renritec.rutubeplayer.player.controller.ads.BaseAdController
import ru.renritec.rutubeplayer.player.controller.model.AdPlayingInfo

class FacebookAdsController(
        private val selectedMediaFile: VastMediaFile,
        adControllerListener: AdControllerListener,
        vastEventTracker: VastEventTracker,
        adPlayingInfo: AdPlayingInfo,
        private val view: RtPlayerView
) : BaseAdController(adControllerListener, vastEventTracker, adPlayingInfo) {

    /**
     * Created anew on each load and null until play runs, which lets stop skip cleanup when
     * nothing was loaded.
     */
    private var adView: InstreamVideoAdView? = null

    override fun play() {
        loadInstreamAd()
        // A missing uiInfo hides both the skip button and the ad link.
        view.setAdSkipButtonVisible(adPlayingInfo.uiInfo?.closeAdButtonVisible ?: false)
        view.setAdLinkVisible(adPlayingInfo.uiInfo?.canOpenLink ?: false)
        view.setAdPlaybackVisible(false)
        view.setAdTimeLeftVisible(false)
        view.setAdTimeLeft(null)
        view.setAdSkipSeconds(0)
    }

    private fun loadInstreamAd() {
        AdSettings.setVisibleAnimation(false)
        val viewSize = view.viewSize
        // AdSize is given the player view's current size converted to dp, so the ad matches the
        // view.
        adView = InstreamVideoAdView(view.context, selectedMediaFile.url, AdSize(
                viewSize.x.toDp(),
                viewSize.y.toDp()
        ))
        adView?.setAdListener(object : InstreamVideoAdListener {
            override fun onAdVideoComplete(ad: Ad?) {
            }

            override fun onError(ad: Ad?, adError: AdError?) {
            }

            override fun onAdLoaded(ad: Ad?) {
            }

            override fun onAdClicked(ad: Ad?) {
            }

            override fun onLoggingImpression(ad: Ad?) {
            }
        })
        adView?.loadAd()
    }

    override fun stop() {
        adView?.let {
            view.setAdView(null)
            it.destroy()
        }
    }

    override fun onLinkClick(): Boolean {
        return true
    }
}
