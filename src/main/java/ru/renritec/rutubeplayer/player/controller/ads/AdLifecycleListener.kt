package ru.renritec.rutubeplayer.player.controller.ads

import android.content.res.Configuration
import ru.renritec.rutubeplayer.model.RtVideo
import ru.renritec.rutubeplayer.model.VideoPlaybackInfo
import ru.renritec.rutubeplayer.model.ads.RtAd
import ru.renritec.rutubeplayer.player.controller.model.AdRowInfo

/** The app's hook into the ads' life: rows, loads and plays, and the videos around them. */
interface AdLifecycleListener {
    fun onVideoPlayed(video: RtVideo, configuration: Configuration) {}

    fun onVideoStopped(video: RtVideo?, playbackInfo: VideoPlaybackInfo) {}

    fun onAdRowStarted() {}

    fun onNextAdInRow(adRow: AdRowInfo?) {}

    fun onAdRowFinished() {}

    fun onAdLoadingStarted(ad: RtAd) {}

    fun onAdLoadingFinished(ad: RtAd) {}

    fun onAdPlaying() {}

    fun onAdStopped() {}
}
