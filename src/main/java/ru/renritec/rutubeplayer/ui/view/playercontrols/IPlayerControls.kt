/*
 * Describes how a player controller drives a controls view: it pushes playback position, duration,
 * chapters, cache spans, live-stream mode, titles, advert state and errors through the setters,
 * and user actions come back through the listener. The video and advert setters are separate
 * groups, and each setter returns nothing, so data only flows into the view.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols

import ru.renritec.rutubeplayer.model.PlayButtonState
import ru.renritec.rutubeplayer.model.RtCacheSpan
import ru.renritec.rutubeplayer.model.RtChaptersInfo
import ru.renritec.rutubeplayer.ui.view.playback.PlaybackImgHelperContract

/** The player's controls: the video and ad controls, the error screen, and who hears their clicks. */
interface IPlayerControls {
    var listener: IPlayerControlsListener?

    fun setPlayButtonState(state: PlayButtonState)
    fun setVideoProgress(progress: Float)
    /**
     * Position and duration are in milliseconds, apart from the fractional progress above.
     */
    fun setVideoPosition(millis: Long)
    fun setVideoDuration(millis: Long)
    fun setVideoChapterName(name: String?)
    fun setVideoChapters(chapters: RtChaptersInfo)
    fun setCacheSpans(spans: List<RtCacheSpan>)
    fun setVideoTimelinePreviewParams(thumbnailUrl: String?, imgHelper: PlaybackImgHelperContract?)
    fun setVideoError(error: PlayerControlsError)
    fun setLiveStreamMode(isLive: Boolean, dvrAllowed: Boolean)
    fun setNextVideoButtonVisible(visible: Boolean)
    fun setPreviousVideoButtonVisible(visible: Boolean)
    fun setTitleAndAuthor(title: String?, author: String?)
    fun setAdLinkText(text: String?)
    fun setAdSkipSeconds(seconds: Int)
    /**
     * Takes null, unlike the skip seconds above.
     */
    fun setAdTimeLeft(seconds: Int?)
    fun setAdLinkVisible(canOpenLink: Boolean)
    fun setAdPlaybackVisible(visible: Boolean)
    fun setAdProgress(adProgress: Float, cacheProgress: Float)
    fun setAdSkipButtonVisible(closeAdButtonVisible: Boolean)
    fun setAdTimeLeftVisible(visible: Boolean)
}
