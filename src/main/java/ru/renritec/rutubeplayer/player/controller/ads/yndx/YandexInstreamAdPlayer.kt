package ru.renritec.rutubeplayer.player.controller.ads.yndx

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.PlayerView
import com.yandex.mobile.ads.instream.model.MediaFile
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayerListener
import ru.renritec.rutubeplayer.player.controller.ads.yndx.wrappers.RtInstreamAdPlayerListener
import ru.renritec.rutubeplayer.player.controller.ads.yndx.wrappers.RtInstreamAdPlayerResult

/**
 * The ad player that the Yandex instream SDK drives: an ExoPlayer shown in [playerView]. The end of
 * the media and its errors go to [listener].
 */
internal class YandexInstreamAdPlayer(
    private val listener: YandexAdProgressListener,
    private val playerView: PlayerView,
    handleAudioFocus: Boolean
) : RtInstreamAdPlayerResult {

    private val player: ExoPlayer = ExoPlayer.Builder(playerView.context).build()
    private var adPlayerListener: InstreamAdPlayerListener? = null
    private var pausedByHost = false

    /** The player as the SDK sees it. */
    val instreamAdPlayer: InstreamAdPlayer = RtInstreamAdPlayerListener(this)

    init {
        player.setAudioAttributes(
            AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(),
            handleAudioFocus
        )
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) listener.onComplete()
            }

            override fun onPlayerError(error: PlaybackException) {
                listener.onError()
            }
        })
        playerView.player = player
    }

    override fun getAdDuration(): Long = player.duration.coerceAtLeast(0L)

    override fun getAdPosition(): Long = player.currentPosition

    override fun isPlayingAd(): Boolean = player.isPlaying

    override fun pauseAd() {
        player.playWhenReady = false
    }

    override fun playAd() {
        player.playWhenReady = true
    }

    override fun prepareAd(mediaFile: MediaFile) {
        player.setMediaItem(MediaItem.fromUri(mediaFile.url))
        player.prepare()
    }

    override fun release() {
        playerView.player = null
        player.release()
    }

    override fun resumeAd() = playAd()

    override fun setInstreamAdPlayerListener(instreamAdPlayerListener: InstreamAdPlayerListener?) {
        adPlayerListener = instreamAdPlayerListener
    }

    override fun setVolume(f: Float) {
        player.volume = f
    }

    override fun stopAd() {
        player.stop()
    }

    /** The host hides the ad: it pauses, and [onResume] goes on where it was. */
    fun onPause() {
        pausedByHost = player.playWhenReady
        pauseAd()
    }

    fun onResume() {
        if (pausedByHost) playAd()
        pausedByHost = false
    }

    fun onDestroy() = release()
}
