/*
 * Stands in for the content video that the Yandex instream binder drives: prepare is acknowledged
 * at once and position and duration stay zero, while pause and resume requests are relayed to the
 * progress listener.
 */
package ru.renritec.rutubeplayer.player.controller.ads.yndx

import com.yandex.mobile.ads.instream.player.content.VideoPlayer
import com.yandex.mobile.ads.instream.player.content.VideoPlayerListener

internal class DummyContentVideoPlayer(private val listener: YandexAdProgressListener?) : VideoPlayer {

    private var mVideoPlayerListener: VideoPlayerListener? = null

    fun onDestroy() {
        mVideoPlayerListener = null
    }

    override fun setVideoPlayerListener(videoPlayerListener: VideoPlayerListener?) {
        this.mVideoPlayerListener = videoPlayerListener
    }

    override fun prepareVideo() {
        mVideoPlayerListener?.onVideoPrepared()
    }

    override fun getVideoPosition(): Long = 0

    override fun getVideoDuration(): Long = 0

    override fun pauseVideo() {
        listener?.onPauseContentVideo()
    }

    /**
     * Relayed as onComplete, which YandexAdsController turns into finishing the ad.
     */
    override fun resumeVideo() {
        listener?.onComplete()
    }
}
