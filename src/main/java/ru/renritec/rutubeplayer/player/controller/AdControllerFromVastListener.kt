package ru.renritec.rutubeplayer.player.controller

import android.content.Intent
import android.net.Uri
import java.util.concurrent.atomic.AtomicLong
import ru.renritec.rutubeplayer.player.controller.ads.AdControllerListener
import ru.renritec.rutubeplayer.player.controller.model.AdPlayingInfo
import ru.renritec.rutubeplayer.player.controller.state.ad.AdPlayingState

/**
 * Takes the events of the ad controller that shows [adPlayingInfo] back to the ads controller: the
 * start moves to AdPlayingState, the end goes on with the row. [adError] keeps when the ad failed.
 */
internal class AdControllerFromVastListener(
    private val controller: RenritecPlayerAdsController,
    private val adPlayingInfo: AdPlayingInfo,
    private val adError: AtomicLong
) : AdControllerListener {

    private var finished = false

    override fun onAdReadyForPlay() {}

    override fun onAdStarted() {
        controller.currentAdRow?.let { it.startedAdCountInRow++ }
        controller.changeState(listOf(AdPlayingState()))
    }

    override fun onAdProgress(position: Long, duration: Long) {}

    override fun onErrorLoading(error: Exception?) {
        if (error != null) adError.set(System.currentTimeMillis())
    }

    override fun onBufferingProgress(progress: Float) {}

    override fun onAdFinished(error: Exception?) {
        // An ad controller may report its end more than once (e.g. a stop after a timeout).
        if (finished) return
        finished = true
        if (error != null) adError.set(System.currentTimeMillis())
        controller.onAfterAd(adPlayingInfo, error)
    }

    override fun goToUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            controller.applicationContext.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDurationLeftChanged(durationLeftMillis: Long) {
        controller.viewState.setAdTimeLeft((durationLeftMillis / 1000).toInt())
    }
}
