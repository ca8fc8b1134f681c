/*
 * Stands in front of the real player view. Each setter stores its value in a field and forwards
 * the call to the attached view, if there is one. Assigning a new view replays the stored state
 * onto it, so the new view shows what the old one showed without the controller calling again.
 * Some setters skip unchanged values. Subtitles, speed, chromecast, skip animation, surface and
 * timed-error calls are not stored and reach only the view attached at that moment. The fullscreen
 * click and the picker are held while no view is attached, and view queries return fallbacks in
 * that case.
 */
package ru.renritec.rutubeplayer.player.controller

import android.content.Context
import android.graphics.Point
import android.view.View
import ru.renritec.rutubeplayer.model.PlayButtonState
import ru.renritec.rutubeplayer.model.RtCacheSpan
import ru.renritec.rutubeplayer.model.RtChaptersInfo
import ru.renritec.rutubeplayer.model.RtQualitiesInfo
import ru.renritec.rutubeplayer.model.RtSpeedInfo
import ru.renritec.rutubeplayer.model.RtSubsInfo
import ru.renritec.rutubeplayer.model.RtVideo
import ru.renritec.rutubeplayer.ui.view.SurfaceWebView
import ru.renritec.rutubeplayer.ui.view.playback.PlaybackImgHelperContract
import ru.renritec.rutubeplayer.ui.view.playercontrols.PlayerControlsError
import ru.renritec.rutubeplayer.ui.view.playercontrols.PlayerUiState

/**
 * Класс кэширующий состояние [RtPlayerView]
 */
class RtPlayerViewState : RtPlayerView {
    /**
     * Актуальное [RtPlayerView], на которое пробрасываются вызовы
     */
    var view: RtPlayerView? = null
        set(value) {
            // Assigning null only detaches, with no replay. The field is written after the replay,
            // so during it `view` still refers to the previous view.
            if (value != null) {
                // Called on the new view, so it receives the cached ad view
                value.setAdView(adView, isFirst)

                // The picker is restored only when quality, speed and subtitle info and the video
                // id are all cached. Otherwise any dialog on the new view is cancelled.
                val savedQualityDialogInfo = qualityDialogInfo
                val savedSpeedDialogInfo = speedDialogInfo
                val savedVideoId = videoId
                if (savedQualityDialogInfo != null && savedSpeedDialogInfo != null && subsDialogInfo != null && savedVideoId != null) {
                    value.showPlayerPicker(savedQualityDialogInfo, savedSpeedDialogInfo, subsDialogInfo!!, savedVideoId)
                } else {
                    value.cancelQualityDialog()
                }

                // UI state and play button state are replayed only once something has set them.
                uiState?.let { value.switchToState(it) }
                playButtonState?.let { value.setPlayButtonState(it) }

                value.setLiveStreamMode(isLive, dvrAllowed)

                // Progress, duration and position are always pushed, as 0 when never set.
                value.setVideoProgress(progress)
                value.setVideoDuration(videoDurationMillis)
                value.setVideoPosition(videoPositionMillis)
                chapterName?.let { value.setVideoChapterName(it) }

                spans?.let { value.setCacheSpans(it) }

                chapters?.let { value.setVideoChapters(it) }

                // The stored Pair is split back into URL and helper, and either may be null.
                timelinePreviewParams?.let { (baseUrl, helper) ->
                    value.setVideoTimelinePreviewParams(baseUrl, helper)
                }

                // The view receives the new timeline flag only here, because
                // enableNewTimelineBehavior stores it without forwarding.
                value.enableNewTimelineBehavior(newTimelineBehavior)

                error?.let { value.setError(it) }

                // All ad fields are pushed every time, so a view attached before any ad gets the
                // defaults below: skip 0, time left 0 and playback visible.
                value.setAdSkipSeconds(adSkipSeconds)
                value.setAdTimeLeft(adLeftSeconds)
                value.setAdProgress(adProgress, cacheProgress)
                value.setAdSkipButtonVisible(closeAdButtonVisible)
                value.setAdLinkVisible(canOpenLink)
                value.setAdLinkText(linkText)
                value.setAdTimeLeftVisible(adTimeLeftVisible)
                value.setAdPlaybackVisible(adPlaybackVisible)

                // A click held while detached is delivered once, and the flag is then cleared.
                if (needNotifyFullscreenClick) {
                    value.notifyFullscreenClick()
                    needNotifyFullscreenClick = false
                }

                value.setNextVideoButtonVisible(nextVideoButtonVisible)
                value.setPreviousVideoButtonVisible(previousVideoButtonVisible)
                value.setNextVideo(nextVideo)
                value.setNextVideoTitleAndAuthor(nextVideoTitle, nextVideoAuthor)
                // The stop branch ensures a new view runs no animation unless one is active.
                if (needStartNextVideoAnimation) {
                    value.startNextVideoAnimation()
                } else {
                    value.stopNextVideoAnimation()
                }
            }
            field = value
        }

    private var progress: Float = 0f
    private var error: PlayerControlsError? = null
    private var uiState: Set<PlayerUiState>? = null
    private var isFirst: Boolean = false
    /**
     * Defaults are what a view gets when attached before the matching setter has run, for example
     * live mode with DVR allowed.
     */
    private var isLive: Boolean = true
    private var dvrAllowed: Boolean = true
    private var videoDurationMillis: Long = 0
    private var videoPositionMillis: Long = 0
    private var adView: View? = null
    private var chapterName: String? = null
    private var spans: List<RtCacheSpan>? = null
    private var playButtonState: PlayButtonState? = null
    private var qualityDialogInfo: RtQualitiesInfo? = null
    private var speedDialogInfo: RtSpeedInfo? = null
    private var subsDialogInfo: RtSubsInfo? = null
    private var videoId: String? = null
    private var chapters: RtChaptersInfo? = null
    /**
     * A Pair is stored even when both parts are null, and the replay then passes those nulls.
     */
    private var timelinePreviewParams: Pair<String?, PlaybackImgHelperContract?>? = null
    private var newTimelineBehavior = false
    /**
     * Nullable, and a null from setAdTimeLeft is stored and passed through unchanged.
     */
    private var adLeftSeconds: Int? = 0
    private var adProgress: Float = 0f
    private var cacheProgress: Float = 0f
    private var adSkipSeconds: Int = 0
    private var closeAdButtonVisible: Boolean = false
    private var canOpenLink: Boolean = false
    private var linkText: String? = null
    private var adPlaybackVisible: Boolean = true
    private var adTimeLeftVisible: Boolean = true
    private var needNotifyFullscreenClick = false
    private var nextVideoButtonVisible: Boolean = false
    private var previousVideoButtonVisible: Boolean = false
    private var nextVideo: RtVideo? = null
    private var nextVideoTitle: String? = null
    private var nextVideoAuthor: String? = null
    private var needStartNextVideoAnimation = false

    /**
     * Returns 0×0 while no view is attached.
     */
    override fun getViewSize(): Point = view?.getViewSize() ?: Point(0, 0)

    override fun getContext(): Context? = view?.context

    override fun showPlayerPicker(
        qualityDialogInfo: RtQualitiesInfo?,
        speedDialogInfo: RtSpeedInfo?,
        subsDialogInfo: RtSubsInfo?,
        videoId: String?
    ) {
        // The picker is cached only when no view is attached. When forwarded, it is not stored, so
        // a later view gets it only from an earlier cached call.
        if (view != null) {
            view?.showPlayerPicker(qualityDialogInfo, speedDialogInfo, subsDialogInfo, videoId)
        } else {
            this.qualityDialogInfo = qualityDialogInfo
            this.speedDialogInfo = speedDialogInfo
            this.subsDialogInfo = subsDialogInfo
            this.videoId = videoId
        }
    }

    /**
     * Clears the cache and cancels the picker on the attached view. subsDialogInfo stays set, but
     * the missing quality info is enough to stop the picker from being replayed.
     */
    override fun cancelQualityDialog() {
        this.qualityDialogInfo = null
        this.speedDialogInfo = null
        this.videoId = null
        view?.cancelQualityDialog()
    }

    override fun setError(playerControlsError: PlayerControlsError) {
        this.error = playerControlsError
        view?.setError(playerControlsError)
    }

    fun getUiState() = uiState

    fun getChapterName() = chapterName

    override fun switchToState(newStates: Set<PlayerUiState>) {
        // Sets compare by content, so an equal set is neither stored again nor forwarded.
        if (uiState != newStates) {
            uiState = newStates
            view?.switchToState(newStates)
        }
    }

    override fun setAdView(adView: View?, isFirst: Boolean) {
        this.adView = adView
        this.isFirst = isFirst
        view?.setAdView(adView, isFirst)
    }

    override fun setLiveStreamMode(isLive: Boolean, dvrAllowed: Boolean) {
        this.isLive = isLive
        this.dvrAllowed = dvrAllowed
        view?.setLiveStreamMode(isLive, dvrAllowed)
    }

    override fun setVideoProgress(progress: Float) {
        // Exact Float comparison: only a changed value is forwarded, which cuts repeated progress
        // updates.
        if (this.progress != progress) {
            this.progress = progress
            view?.setVideoProgress(progress)
        }
    }

    override fun setVideoDuration(timeMillis: Long) {
        if (videoDurationMillis != timeMillis) {
            videoDurationMillis = timeMillis
            view?.setVideoDuration(timeMillis)
        }
    }

    override fun setVideoPosition(videoPositionMillis: Long) {
        if (this.videoPositionMillis != videoPositionMillis) {
            this.videoPositionMillis = videoPositionMillis
            view?.setVideoPosition(videoPositionMillis)
        }
    }

    override fun setVideoChapterName(chapterName: String?) {
        this.chapterName = chapterName
        view?.setVideoChapterName(chapterName)
    }

    override fun setVideoChapters(chapters: RtChaptersInfo?) {
        this.chapters = chapters
        view?.setVideoChapters(chapters)
    }

    override fun setVideoTimelinePreviewParams(baseUrl: String?, helper: PlaybackImgHelperContract?) {
        this.timelinePreviewParams = Pair(baseUrl, helper)
        view?.setVideoTimelinePreviewParams(baseUrl, helper)
    }

    override fun enableNewTimelineBehavior(enable: Boolean) {
        // Only stored; an attached view first sees it when a view is assigned.
        this.newTimelineBehavior = enable
    }

    override fun setPlayButtonState(state: PlayButtonState) {
        if (this.playButtonState != state) {
            playButtonState = state
            view?.setPlayButtonState(state)
        }
    }

    override fun setCacheSpans(spans: List<RtCacheSpan>?) {
        this.spans = spans
        view?.setCacheSpans(spans)
    }

    override fun setVideoSubs(subsInfo: RtSubsInfo?) {
        // Not cached, so a later view does not get it on attach.
        view?.setVideoSubs(subsInfo)
    }

    override fun setVideoSpeed(speedInfo: RtSpeedInfo?) {
        view?.setVideoSpeed(speedInfo)
    }

    override fun setChromeCastBtnVisibility() {
        view?.setChromeCastBtnVisibility()
    }

    override fun setAdTimeLeft(timeSeconds: Int?) {
        adLeftSeconds = timeSeconds
        view?.setAdTimeLeft(timeSeconds)
    }

    override fun setAdTimeLeftVisible(visible: Boolean) {
        adTimeLeftVisible = visible
        view?.setAdTimeLeftVisible(visible)
    }

    override fun setAdProgress(videoProgress: Float, cacheProgress: Float) {
        adProgress = videoProgress
        this.cacheProgress = cacheProgress
        view?.setAdProgress(videoProgress, cacheProgress)
    }

    override fun setAdSkipSeconds(seconds: Int) {
        if (adSkipSeconds != seconds) {
            adSkipSeconds = seconds
            view?.setAdSkipSeconds(seconds)
        }
    }

    override fun setAdSkipButtonVisible(visible: Boolean) {
        closeAdButtonVisible = visible
        view?.setAdSkipButtonVisible(visible)
    }

    override fun setAdLinkVisible(visible: Boolean) {
        canOpenLink = visible
        view?.setAdLinkVisible(visible)
    }

    override fun setAdLinkText(text: String?) {
        linkText = text
        view?.setAdLinkText(text)
    }

    override fun setAdPlaybackVisible(visible: Boolean) {
        adPlaybackVisible = visible
        view?.setAdPlaybackVisible(visible)
    }

    override fun notifyFullscreenClick() {
        // With no view, the click is held in needNotifyFullscreenClick until the view setter
        // delivers it.
        if (view == null) {
            needNotifyFullscreenClick = true
        } else {
            needNotifyFullscreenClick = false
            view?.notifyFullscreenClick()
        }
    }

    override fun setNextVideoButtonVisible(visible: Boolean) {
        nextVideoButtonVisible = visible
        view?.setNextVideoButtonVisible(visible)
    }

    override fun setPreviousVideoButtonVisible(visible: Boolean) {
        previousVideoButtonVisible = visible
        view?.setPreviousVideoButtonVisible(visible)
    }

    override fun setNextVideo(nextRtVideo: RtVideo?) {
        nextVideo = nextRtVideo
        view?.setNextVideo(nextRtVideo)
    }

    override fun setNextVideoTitleAndAuthor(title: String?, author: String?) {
        nextVideoTitle = title
        nextVideoAuthor = author
        view?.setNextVideoTitleAndAuthor(title, author)
    }

    override fun startNextVideoAnimation() {
        // The flag records that the animation runs, so an attached view restarts it;
        // stopNextVideoAnimation clears it.
        needStartNextVideoAnimation = true
        view?.startNextVideoAnimation()
    }

    override fun stopNextVideoAnimation() {
        needStartNextVideoAnimation = false
        view?.stopNextVideoAnimation()
    }

    override fun animateSkip(direction: String?, forward: Boolean) {
        // Like the calls below, this is transient and reaches only the view attached now.
        view?.animateSkip(direction, forward)
    }

    override fun setSurfaceWebView(surfaceWebView: SurfaceWebView?) {
        view?.setSurfaceWebView(surfaceWebView)
    }

    override fun updateTimedError(title: String, time: Long, timeOut: Boolean) {
        view?.updateTimedError(title, time, timeOut)
    }

}
