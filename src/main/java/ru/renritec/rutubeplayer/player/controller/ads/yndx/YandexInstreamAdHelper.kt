/*
 * Loads a Yandex instream ad for a page ID, inflates the ad layout, and binds the ad through
 * InstreamAdBinder to a YandexInstreamAdPlayer and a DummyContentVideoPlayer. loadInstreamAd
 * starts the load. The loader result either reports a load error or calls initAndShowAd, which
 * rejects ads that have break data but no preroll. The loader field also serves as a liveness
 * flag: destroy clears it, so a load that finishes afterwards is ignored.
 */
package ru.renritec.rutubeplayer.player.controller.ads.yndx

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import com.google.android.exoplayer2.ui.PlayerView
import com.yandex.mobile.ads.instream.InstreamAd
import com.yandex.mobile.ads.instream.InstreamAdBinder
import com.yandex.mobile.ads.instream.InstreamAdLoader
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView
import java.util.Locale
import ru.renritec.rutubeplayer.R
import ru.renritec.rutubeplayer.player.controller.RtPlayerView
import ru.renritec.rutubeplayer.player.controller.ads.yndx.wrappers.RtInstreamAdListener
import ru.renritec.rutubeplayer.player.controller.ads.yndx.wrappers.RtInstreamAdLoaderListener
import ru.renritec.rutubeplayer.player.controller.ads.yndx.wrappers.RtInstreamAdLoaderResult
import ru.renritec.rutubeplayer.player.controller.ads.yndx.wrappers.RtInstreamAdResult

internal class YandexInstreamAdHelper(
    private val ctx: Context,
    private val view: RtPlayerView,
    private val pageId: String?,
    private val handleAudioFocus: Boolean,
    private val listener: YandexAdProgressListener
) {

    private val TAG by lazy { "YandexInstreamAdHelper" }

    private var mInstreamAdBinder: InstreamAdBinder? = null

    private var mDummyVideoPlayer: DummyContentVideoPlayer? = null

    private var mInstreamAdLoader: InstreamAdLoader? = null

    private var mInstreamAdView: InstreamAdView? = null
    private var mInstreamAdPlayer: YandexInstreamAdPlayer? = null

    private fun initAndShowAd(ad: InstreamAd) {
        val prerollType = "preroll"
        // Break types are lowercased before comparison, so PREROLL and Preroll both match.
        val prerolls = ad.adBreaks?.filter { adBreak ->
            adBreak.type.lowercase(Locale.getDefault()) == prerollType
        }
        // This is true only when the break list exists but holds no preroll, which is reported as
        // an error. A null break list yields false, and the ad is still shown.
        val isContentVideoPlaying = prerolls?.isEmpty() ?: false
        if (isContentVideoPlaying) {
            listener.onError()
            return
        }
        // If the layout's root is not an InstreamAdView, the cast yields null and the error branch
        // below runs.
        val instreamAdView: InstreamAdView? = LayoutInflater.from(ctx)
            .inflate(R.layout.player_yndx_ad_layout, null, false) as? InstreamAdView
        mInstreamAdView = instreamAdView
        val playerView: PlayerView? = instreamAdView?.findViewById(R.id.exo_player_view)
        playerView?.let {
            if (mInstreamAdView != null) {
                mDummyVideoPlayer = DummyContentVideoPlayer(listener)
                mInstreamAdPlayer = YandexInstreamAdPlayer(listener, playerView, handleAudioFocus)
                view.setAdView(mInstreamAdView)
                // onLoadSuccess is sent before binding, so the controller cancels its timeout and
                // shows the ad UI while the binder is still being set up.
                listener.onLoadSuccess()
                val instreamAdBinder = InstreamAdBinder(ctx,
                    ad,
                    mInstreamAdPlayer!!.instreamAdPlayer,
                    mDummyVideoPlayer!!)
                with(instreamAdBinder) {
                    // Binder playback errors reach the listener as onError through
                    // mRtInstreamAdResult; its prepared and completed callbacks do nothing.
                    setInstreamAdListener(RtInstreamAdListener(mRtInstreamAdResult))
                    bind(mInstreamAdView!!)
                    mInstreamAdBinder = this
                }
            } else listener.onError()
        } ?: listener.onError()
    }

    private val mRtInstreamAdLoaderResult = object : RtInstreamAdLoaderResult {
        override fun onError(reason: String) {
            Log.e(TAG, "Failed to present instream ad. Reason: $reason")
            listener.onLoadError()
        }

        override fun onSuccess(instreamAd: InstreamAd) {
            // A null loader means destroy has already run, so a late result is dropped.
            if (mInstreamAdLoader != null) initAndShowAd(instreamAd)
        }
    }

    private val mRtInstreamAdResult = object : RtInstreamAdResult {
        override fun onInstreamAdPrepared() {}

        override fun onInstreamAdCompleted() {}

        override fun onError(reason: String) {
            Log.e(TAG, "Failed to present instream ad. Reason: $reason")
            listener.onError()
        }
    }

    fun destroy() {
        // Clearing the loader first turns any pending load result into a no-op.
        mInstreamAdLoader = null
        mInstreamAdBinder?.unbind()
        mDummyVideoPlayer?.onDestroy()
        mInstreamAdPlayer?.onDestroy()
        mInstreamAdView?.let {
            // Detaches the ad view from the player only if one was inflated.
            view.setAdView(null)
            mInstreamAdView = null
        }
    }

    fun loadInstreamAd() {
        // Without a page ID no request can be built, so this fails as a load error at once.
        if (pageId == null) {
            listener.onLoadError()
            return
        }
        mInstreamAdLoader = InstreamAdLoader(ctx)
        mInstreamAdLoader?.setInstreamAdLoadListener(RtInstreamAdLoaderListener(mRtInstreamAdLoaderResult))
        mInstreamAdLoader?.loadInstreamAd(
            ctx, InstreamAdRequestConfiguration.Builder(pageId).build()
        )
    }

    fun resumeAd() {
        view.setAdView(mInstreamAdView, false)
        mInstreamAdPlayer?.onResume()
    }

    fun pauseAd() {
        mInstreamAdPlayer?.onPause()
    }
}
