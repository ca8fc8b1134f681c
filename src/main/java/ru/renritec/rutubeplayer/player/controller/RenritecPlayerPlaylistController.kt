/*
 * Keeps a queue of upcoming videos and a history of earlier ones on top of the ads controller, and
 * drives the previous/next buttons and the next-video screen shown after a video ends. Every start
 * goes through playVideos, because the playVideo override routes there. playVideos moves the old
 * current video onto history, takes the first video of its list as the current one and keeps the
 * rest as the queue. A next click replays the whole queue through playVideos, and a previous click
 * pops history. After each change, onHistoryOrPlaylistUpdated pushes button visibility and
 * next-video info to viewState, and listeners may block opening through isOpeningVideoIntercepted.
 */
package ru.renritec.rutubeplayer.player.controller

import android.content.Context
import androidx.core.util.Supplier
import java.util.LinkedList
import ru.renritec.rutubeapi.network.executor.RtNetworkExecutor
import ru.renritec.rutubeapi.network.utils.Source
import ru.renritec.rutubeplayer.model.RtVideo
import ru.renritec.rutubeplayer.player.controller.ads.AdLifecycleListener
import ru.renritec.rutubeplayer.player.controller.state.other.NextVideoState
import ru.renritec.rutubeplayer.player.controller.state.pause.PausedByVideoEnd
import ru.renritec.rutubeplayer.ui.view.PlayerSelectVideoView
import ru.renritec.rutubeplayer.ui.view.playercontrols.PlayerUiState

/** Playlist player controller: adds next/previous video navigation and a queue of videos to play. */
class RenritecPlayerPlaylistController(
    applicationContext: Context,
    networkExecutor: RtNetworkExecutor,
    deviceType: Source<Boolean>?,
    listener: ArrayList<IPlayerControllerListener>,
    lifecycleListener: AdLifecycleListener,
    debugLog: Boolean,
    playerConfigProvider: RtPlayerConfigProvider?,
    appGuid: String,
    sessionGuid: String,
    surfaceName: String?,
    surfaceVersion: String?,
    compactExtPlayer: Boolean,
    rtAPIFactory: Supplier<String>?
) : RenritecPlayerAdsController(
    applicationContext, networkExecutor, deviceType, listener, lifecycleListener, debugLog,
    playerConfigProvider, appGuid, sessionGuid, surfaceName, surfaceVersion, compactExtPlayer, rtAPIFactory
), PlayerSelectVideoView.IPlayerSelectVideoListener {
    /**
     * Queue of videos after the current one; its first element is shown as the next video.
     */
    private val playlist = ArrayList<RtVideo>()
    /**
     * Videos played before the current one, newest at the end, so removeLast returns the most
     * recent.
     */
    private val history: MutableList<RtVideo> = LinkedList<RtVideo>()
    /**
     * The setter reruns onHistoryOrPlaylistUpdated so the buttons follow the flag at once.
     */
    var showNavigationButtons: Boolean = true
        set(value) {
            field = value
            onHistoryOrPlaylistUpdated()
        }
    /**
     * Video most recently started by playVideos; it goes onto history when a different video
     * starts.
     */
    private var lastVideo: RtVideo? = null
    /**
     * When true, the end screen also starts the next-video animation.
     */
    private var autoOpen: Boolean = true

    private fun onHistoryOrPlaylistUpdated() {
        // Both buttons stay hidden while showNavigationButtons is false, even if history or queue
        // has entries.
        viewState.setPreviousVideoButtonVisible(history.isNotEmpty() && showNavigationButtons)
        viewState.setNextVideoButtonVisible(hasNextVideo() && showNavigationButtons)
        viewState.setNextVideo(playlist.firstOrNull())
        viewState.setNextVideoTitleAndAuthor(playlist.firstOrNull()?.title, playlist.firstOrNull()?.author)
    }

    override fun onNextVideoClick() {
        if (!hasNextVideo()) {
            return
        }
        listeners.forEach { it.onNextVideoClick() }
        // If a listener intercepts, nothing plays and the queue is left unchanged.
        if (!isOpeningVideoIntercepted(playlist)) {
            // With lastVideo A and queue [B, C], this plays B, leaves [C] queued and puts A on
            // history.
            playVideos(ArrayList(playlist))
        }
    }

    override fun onPreviousVideoClick() {
        if (history.isEmpty()) {
            return
        }
        // Clearing lastVideo keeps the current video out of history when the popped one starts,
        // and clearing the queue hides the next button.
        lastVideo = null
        playlist.clear()
        listeners.forEach { it.onPreviousVideoClick() }
        // With history [A, B], B is played and history becomes [A].
        val videos = listOf(history.removeLast())
        if (!isOpeningVideoIntercepted(videos)) {
            playVideos(videos)
        }
    }

    override fun onProgressIndicatorDragging(videoProgress: Float) {
        super.onProgressIndicatorDragging(videoProgress)
        listeners.forEach { it.onProgressIndicatorDrag() }
    }

    /**
     * Unlike the other two progress callbacks, this one only notifies listeners and does not call
     * super.
     */
    override fun onProgressIndicatorDraggingAlter(videoProgress: Float) {
        listeners.forEach { it.onProgressIndicatorDragAlter() }
    }

    override fun onProgressIndicatorRelease(videoProgress: Float) {
        super.onProgressIndicatorRelease(videoProgress)
        listeners.forEach { it.onProgressIndicatorRelease(videoProgress) }
    }

    override fun onSelectVideoCloseClick() {
        viewState.stopNextVideoAnimation()
        // Leaves the end screen by passing PausedByVideoEnd in the first list and the
        // NextVideoState class in the second, then seeks to 0 and shows the controls with the play
        // button.
        changeState(listOf(PausedByVideoEnd()), listOf(NextVideoState::class))
        seekToPtogress(0.0f)
        setControlsVisibility(PlayerUiState.CONTROLS_AND_PLAY, false)
    }

    override fun onSelectVideoStartClick() {
        viewState.stopNextVideoAnimation()
        onNextVideoClick()
    }

    override fun onVideoFinishedWithPostrolls() {
        // The next-video screen appears only if the queue is non-empty, the buttons are enabled
        // and playback is not in the background; otherwise the close path runs.
        if (hasNextVideo() && showNavigationButtons && !isPlayingInBackground) {
            setControlsVisibility(PlayerUiState.NEXT_VIDEO)
            changeState(listOf(PausedByVideoEnd(), NextVideoState()))
            if (autoOpen) {
                viewState.startNextVideoAnimation()
            }
        } else {
            onSelectVideoCloseClick()
        }
    }

    // Works on a copy: the first video is removed from it and the rest becomes the playlist.
    fun playVideos(videos: List<RtVideo>) {
        // The copy leaves the caller's list untouched, and an empty list returns before any state
        // changes.
        val videosToPlay = ArrayList(videos)
        if (videosToPlay.isEmpty()) return
        // The check stops the same video from being pushed twice in a row, for example when it is
        // started again.
        if (lastVideo != null && history.lastOrNull() != lastVideo) {
            history.add(lastVideo!!)
        }
        val nextVideo = videosToPlay.removeAt(0)
        // A different video, or one not paused at its end, replaces the queue. If A ended with
        // queue [B], then playVideos([A, X]) keeps [B]; with an empty queue it becomes [X].
        if (nextVideo.videoHash != lastVideo?.videoHash || !hasAllStates(listOf(PausedByVideoEnd::class))) {
            playlist.clear()
            playlist.addAll(videosToPlay)
            lastVideo = nextVideo
        } else if (playlist.isEmpty()) {
            playlist.clear()
            playlist.addAll(videosToPlay)
            lastVideo = nextVideo
        }
        // Calls super.playVideo because the override below would loop back into this method.
        super.playVideo(nextVideo)
        onHistoryOrPlaylistUpdated()
    }

    private fun hasNextVideo(): Boolean {
        return playlist.size > 0
    }

    fun getCurrentPlaylist(): List<RtVideo> {
        // Returns a copy, so callers cannot change the queue.
        return ArrayList(playlist)
    }

    override fun playVideo(video: RtVideo) {
        // A single-video play replaces the queue with an empty one, unless it restarts the same
        // video paused at its end.
        playVideos(listOf(video))
    }
}
