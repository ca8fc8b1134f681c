/*
 * Adapts a dedicated ExoPlayer to the IMA VideoAdPlayer interface, so IMA can load, play and pause
 * ad media inside the given PlayerView. IMA drives it through loadAd, playAd and pauseAd, which
 * store the current AdMediaInfo that later callbacks report. While an ad plays, a 250 ms timer
 * pushes its position to every registered callback on the main thread. The inner listener turns
 * ExoPlayer state and isPlaying changes into IMA onLoaded, onPlay or onResume, onPause, onEnded
 * and onError events, and also passes errors to the given listener.
 */
package ru.renritec.rutubeplayer.player.controller.ads.google

import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.PlayerView

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Кастомный [VideoAdPlayer] для работы с Google IMA
 */
class GoogleImaAdPlayer(
    private val listener: GoogleImaAdProgressListener,
    private val mExoPlayerView: PlayerView,
    private val handleAudioFocus: Boolean,
) : VideoAdPlayer {

    private val TAG by lazy { "GoogleImaAdPlayer" }

    /**
     * Every event loops over this list; adding the same callback twice delivers each event to it
     * twice.
     */
    private val adCallbacks: MutableList<VideoAdPlayerCallback> = ArrayList(1)
    /**
     * Ad player separate from the content player; it only appears in the view once the first
     * playAd attaches it.
     */
    private val mAdPlayer: ExoPlayer = ExoPlayer.Builder(mExoPlayerView.context)
        .build()

    /**
     * Last media IMA passed in; the listener's events are skipped while it is null.
     */
    private var adMediaInfo: AdMediaInfo? = null
    private var adVideoProgressSubscription: Disposable? = null
    private var isAdDisplayed: Boolean = false
    private var realPause: Boolean = false

    init {
        // ExoPlayer handles audio focus for the ad only when handleAudioFocus is true.
        mAdPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .build(),
            handleAudioFocus
        )
        mAdPlayer.addListener(AdPlayerEventListener())
    }

    override fun getAdProgress(): VideoProgressUpdate {
        // Before the media is prepared, duration is unknown (not positive), so IMA gets
        // VIDEO_TIME_NOT_READY instead of a bogus 0 of 0.
        return if (!isAdDisplayed || mAdPlayer.duration <= 0) {
            VideoProgressUpdate.VIDEO_TIME_NOT_READY
        } else {
            VideoProgressUpdate(mAdPlayer.currentPosition, mAdPlayer.duration)
        }
    }

    override fun getVolume(): Int = mAdPlayer.volume.toInt()

    override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
        this.adMediaInfo = adMediaInfo
        // Preparing only buffers; playback waits for playWhenReady, and reaching READY makes the
        // listener send onLoaded.
        mAdPlayer.setMediaItem(MediaItem.fromUri(adMediaInfo.url))
        mAdPlayer.prepare()
    }

    override fun addCallback(videoAdPlayerCallback: VideoAdPlayerCallback) {
        adCallbacks.add(videoAdPlayerCallback)
    }

    override fun removeCallback(videoAdPlayerCallback: VideoAdPlayerCallback) {
        adCallbacks.remove(videoAdPlayerCallback)
    }

    override fun playAd(adMediaInfo: AdMediaInfo) {
        this.adMediaInfo = adMediaInfo
        playAd()
    }

    override fun stopAd(adMediaInfo: AdMediaInfo) {
        this.adMediaInfo = adMediaInfo
    }

    override fun pauseAd(adMediaInfo: AdMediaInfo) {
        this.adMediaInfo = adMediaInfo
        pauseAd()
    }

    override fun release() {
        adVideoProgressSubscription?.dispose()
        adVideoProgressSubscription = null
        mAdPlayer.release()
    }

    /**
     * The progress timer is stopped first so IMA gets no progress updates while the ad is paused.
     */
    fun pauseAd() {
        adVideoProgressSubscription?.dispose()
        adVideoProgressSubscription = null
        if (mAdPlayer.isPlaying)
            mAdPlayer.playWhenReady = false
        realPause = false
    }

    fun playAd() {
        // Any earlier timer is disposed so repeated playAd calls do not stack several progress
        // timers.
        adVideoProgressSubscription?.dispose()
        adVideoProgressSubscription = null
        // Периодически сообщает IMA о прогрессе рекламы
        adVideoProgressSubscription = Flowable
            .interval(250, 250, TimeUnit.MILLISECONDS, Schedulers.computation())
            .onBackpressureDrop()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { updateAdProgress() },
                { it.printStackTrace() }
            )
        // The first call swaps the ad player into the view and hides its controls; later calls
        // only resume it.
        if (isAdDisplayed) {
            realPause = false
            if (!mAdPlayer.isPlaying)
                mAdPlayer.playWhenReady = true
        } else {
            isAdDisplayed = true
            mExoPlayerView.player = mAdPlayer
            mExoPlayerView.useController = false
            mAdPlayer.playWhenReady = true
        }
    }

    /**
     * Runs on the main thread through observeOn, so the player's position is read from that
     * thread.
     */
    private fun updateAdProgress() {
        for (callback in adCallbacks) {
            callback.onAdProgress(adMediaInfo, adProgress)
        }
    }

    inner class AdPlayerEventListener : Player.Listener {

        /**
         * Chooses between onPlay and onResume; cleared on end and error so the next ad starts with
         * onPlay.
         */
        private var mAdStarted: Boolean = false
        /**
         * Starts at 0, which matches no Player state, so the first reported state always passes
         * the change check.
         */
        private var mPreviousPlaybackState: Int = 0

        private fun onReadyState() {
            val adMediaInfo = adMediaInfo ?: return
            for (callback in adCallbacks) {
                callback.onLoaded(adMediaInfo)
            }
        }

        private fun onEndedState() {
            mAdStarted = false
            val adMediaInfo = adMediaInfo ?: return
            for (callback in adCallbacks) {
                callback.onEnded(adMediaInfo)
            }
        }

        private fun onResumePlayback() {
            val adMediaInfo = adMediaInfo
            if (adMediaInfo != null) {
                for (callback in adCallbacks) {
                    if (mAdStarted) {
                        callback.onResume(adMediaInfo)
                    } else {
                        callback.onPlay(adMediaInfo)
                    }
                }
            }
            // Set even when no media is known, so a later start is then reported as a resume.
            mAdStarted = true
        }

        private fun onPausePlayback() {
            val adMediaInfo = adMediaInfo ?: return
            for (callback in adCallbacks) {
                callback.onPause(adMediaInfo)
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                onResumePlayback()
            } else {
                onPausePlayback()
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, @Player.State playbackState: Int) {
            // This callback also fires when only playWhenReady changes; the check reports each
            // entry into a state once, so READY, BUFFERING, READY still sends onLoaded twice.
            if (mPreviousPlaybackState != playbackState) {
                mPreviousPlaybackState = playbackState
                when (playbackState) {
                    Player.STATE_READY -> onReadyState()
                    Player.STATE_ENDED -> onEndedState()
                }
            }
        }

        /**
         * Every IMA callback gets onError for the current media, then the listener is told once.
         */
        override fun onPlayerError(error: PlaybackException) {
            mAdStarted = false
            for (callback in adCallbacks) {
                adMediaInfo?.let {
                    callback.onError(it)
                }
            }
            listener?.onError()
        }

    }

}
