/*
 * Hosts a video player screen that turns a presenter's playback state into player controls, a
 * texture surface, an optional web surface and an optional ad view. The presenter comes from the
 * application context and pushes updates through the overridden setters, and most of those just
 * forward to amPlayerConstols. Input flows back to the presenter because onStart hands it to the
 * controls, the skip container and the touch layer as their listener. Fullscreen switches and
 * video loads requested while isStarted is false are queued in execAfterStart, then run in order
 * and cleared at the next onStart. Lifecycle callbacks report visibility to the presenter, except
 * that a pause in multi-window mode is not reported.
 */
package ru.renritec.rutubeplayer.ui.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.widget.FrameLayout
import kotlin.math.sqrt
import kotlinx.android.synthetic.main.fragment_player.*

import ru.renritec.rutubeplayer.R
import ru.renritec.rutubeplayer.model.PlayButtonState
import ru.renritec.rutubeplayer.model.RtCacheSpan
import ru.renritec.rutubeplayer.model.RtChaptersInfo
import ru.renritec.rutubeplayer.model.RtQualitiesInfo
import ru.renritec.rutubeplayer.model.RtSpeedInfo
import ru.renritec.rutubeplayer.model.RtSubsInfo
import ru.renritec.rutubeplayer.model.RtVideo
import ru.renritec.rutubeplayer.model.VideoPlaybackInfo
import ru.renritec.rutubeplayer.player.controller.RenritecPlayerControllerBuilder
import ru.renritec.rutubeplayer.player.controller.RenritecPlayerPlaylistController
import ru.renritec.rutubeplayer.ui.view.SurfaceWebView
import ru.renritec.rutubeplayer.ui.view.playback.PlaybackImgHelperContract
import ru.renritec.rutubeplayer.ui.view.playercontrols.PlayerControlsError
import ru.renritec.rutubeplayer.ui.view.playercontrols.PlayerUiState

@Suppress("unused")
open class RtPlayerFragment : RtMvpPlayerFragment() {

    /**
     * Web surface supplied through setSurfaceWebView; kept so it can be removed from
     * amTextureContainer when it is replaced or the view is destroyed.
     */
    private var amSurfaceWebView: SurfaceWebView? = null
    /**
     * Quality picker, kept so cancelQualityDialog can dismiss it.
     */
    private var dialog: AlertDialog? = null
    /**
     * Ad view currently inside amTextureContainer, which removeAdView takes out again.
     */
    private var adView: View? = null
    /**
     * True from onStart until onStop; setFullscreenMode and loadVideo check it to decide whether
     * to run their action now or queue it.
     */
    private var isStarted = false

    /**
     * Called by notifyFullscreenClick.
     */
    var fullscreenClickListener: IFullscreenClickListener? = null

    /**
     * Called with no arguments after each play-button state change reaches the controls.
     */
    var playButtonStateListener: IPlayButtonStateListener? = null
        private set

    // Actions postponed until the fragment is started
    private val execAfterStart = arrayListOf<Runnable>()

    /**
     * Builds the presenter from the application context rather than from the fragment's own
     * context.
     */
    override fun onCreatePresenter(context: Context): RenritecPlayerPlaylistController {
        return RenritecPlayerControllerBuilder(context.applicationContext).build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_player, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Works out the physical screen diagonal from pixels per inch on each axis. For example,
        // 1080x1920 px at 420 dpi gives 2.57 by 4.57 inches, which is about 5.24 inches. The
        // return on the next line leaves onStart entirely when there is no activity, so the
        // listener wiring and queued actions below are skipped.
        presenter?.let { presenter ->
            val windowManager = activity?.windowManager ?: return
            val displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val yInches = displayMetrics.heightPixels / displayMetrics.ydpi
            val xInches = displayMetrics.widthPixels / displayMetrics.xdpi
            val diagonalInches = sqrt((xInches * xInches + yInches * yInches).toDouble()).toFloat()
            presenter.diagonalInches = diagonalInches
        }
        presenter?.onTextureViewCreated(amSurfaceLayout)
        // An empty listener replaces any earlier one; onStop clears it again.
        requireActivity().window.decorView.setOnSystemUiVisibilityChangeListener { _ -> }
        amPlayerConstols.listener = presenter
        amPlayerConstolsSkipContainer.clickListener = presenter
        amPlayerConstolsSkipContainer.touchBelow = amTouchForAll
        amTouchForAll.setFullScreenListener(presenter)
        // The flag is set before the queue is drained, so a call made while an action runs
        // executes at once instead of adding to the list being iterated.
        isStarted = true
        // Queued actions run in the order they were requested; clearing afterwards means each runs
        // only once.
        execAfterStart.forEach {
            it.run()
        }
        execAfterStart.clear()
    }

    override fun onDestroyView() {
        // The ad view and web surface are detached while amTextureContainer is still reachable,
        // then the presenter is told the texture is gone.
        removeAdView()
        if (amSurfaceWebView != null) {
            amTextureContainer.removeView(amSurfaceWebView)
        }
        presenter?.onTextureViewDestroyed()
        super.onDestroyView()
    }

    @SuppressLint("InlinedApi")
    override fun onStop() {
        // Cleared before super so later fullscreen or load requests are queued until the next
        // onStart.
        isStarted = false
        super.onStop()
        activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)
        // Reports the player hidden on stop whether or not the activity is in multi-window mode.
        presenter?.onPlayerVisibilityChanged(false)
    }

    override fun onResume() {
        super.onResume()
        presenter?.onPlayerVisibilityChanged(true)
        // Hardware volume keys now change the music stream for this activity.
        activity?.volumeControlStream = AudioManager.STREAM_MUSIC
    }

    override fun onPause() {
        super.onPause()
        // In multi-window mode a paused fragment can still be on screen, so the hidden state then
        // waits for onStop.
        if (!isInMultiWindowModeCompat) {
            presenter?.onPlayerVisibilityChanged(false)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Multi-window mode can change with the configuration, so the skip container is refreshed
        // here.
        amPlayerConstolsSkipContainer.setMultiWindow(isInMultiWindowModeCompat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        amPlayerConstols.apply {
            // This return leaves onViewCreated itself when the fragment has no activity, so
            // setMultiWindow below is not reached either.
            activity ?: return
            controlsOverlay = null
        }

        amPlayerConstolsSkipContainer.setMultiWindow(isInMultiWindowModeCompat)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under "isFullscreen" and reapplied in onViewStateRestored; since the fragment is
        // not started yet, setFullscreenMode queues it for onStart.
        val isFullscreen = amPlayerConstols.fullscreenMode
        outState.putBoolean("isFullscreen", isFullscreen)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // A non-null bundle without the key yields false, which restores windowed mode; a null
        // bundle leaves the mode untouched.
        val isFullscreen = savedInstanceState?.getBoolean("isFullscreen")
        isFullscreen?.let { setFullscreenMode(it) }
        super.onViewStateRestored(savedInstanceState)
    }

    override fun switchToState(newStates: Set<PlayerUiState>) {
        // Either web-surface state shows the web surface and hides the texture layout; any other
        // set does the reverse.
        val webView = newStates.contains(PlayerUiState.LOADING_WEBVIEW) ||
                newStates.contains(PlayerUiState.PLAY_PAUSE_WEBVIEW)
        amSurfaceWebView?.visibility = if (webView) View.VISIBLE else View.GONE
        amSurfaceLayout?.visibility = if (webView) View.GONE else View.VISIBLE
        // True only when no ad, next-video or error state is present; the skip container then
        // takes taps unless the web surface is in use.
        val box1 = !newStates.contains(PlayerUiState.AD) &&
                !newStates.contains(PlayerUiState.NEXT_VIDEO) &&
                !newStates.contains(PlayerUiState.ERROR)
        amPlayerConstolsSkipContainer.shouldInterceptClickOrTouch = box1 && !webView
        amPlayerConstols.switchToState(newStates)
        // && binds tighter than ||. For example, {LOADING} alone hides the controls, {LOADING, AD}
        // keeps them, and any web state hides them.
        val box2 = newStates.size == 1 && (newStates.contains(PlayerUiState.LOADING) || newStates.contains(PlayerUiState.EMPTY)) || webView
        amPlayerConstolsSkipContainer.setPlayerControlsVisible(!box2)
    }

    /**
     * Applies fullscreen to the skip container, controls, touch layer and presenter. Windowed mode
     * adds player_extra_padding_bottom below the texture container and fullscreen removes it.
     * System bars turn translucent only in fullscreen outside multi-window mode.
     */
    open fun setFullscreenMode(isFullscreen: Boolean) {
        val action = Runnable {
            // If the skip container cannot be found, the whole action does nothing.
            amPlayerConstolsSkipContainer?.let { skipView ->
                skipView.setFullscreen(isFullscreen)
                amPlayerConstols.fullscreenMode = isFullscreen
                amTouchForAll.setFullscreen(isFullscreen)
                presenter?.onActivityConfigurationChanged(isFullscreen)

                val isPortrait = !isFullscreen
                val actionContainer = amTextureContainer
                val layoutParams = actionContainer.layoutParams as MarginLayoutParams
                layoutParams.bottomMargin =
                    if (isPortrait)
                        resources.getDimension(R.dimen.player_extra_padding_bottom).toInt()
                    else
                        0
                amTextureContainer.layoutParams = layoutParams

                // In multi-window mode the bars stay opaque even in fullscreen.
                if (!isFullscreen || isInMultiWindowModeCompat) {
                    // Restore opaque system bars
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                } else {
                    // Make system bars translucent
                    activity?.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                    )

                    activity?.window?.setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    )
                }
            }
        }

        if (isStarted) {
            action.run()
        } else {
            execAfterStart.add(action)
        }
    }

    /**
     * Uses the root view's last measured size, or 0x0 when there is no view.
     */
    override fun getViewSize(): Point {
        val view = view
        return if (view != null) {
            Point(view.measuredWidth, view.measuredHeight)
        } else {
            Point(0, 0)
        }
    }

    /**
     * Starts the given video from position 0, deferred until onStart if the fragment is not
     * started.
     */
    fun loadVideo(videoId: String) {
        val action = Runnable {
            presenter?.playVideo(RtVideo(videoId, 0F))
        }
        if (isStarted) {
            action.run()
        } else {
            execAfterStart.add(action)
        }
    }

    override fun setPlayButtonState(state: PlayButtonState) {
        amPlayerConstols.setPlayButtonState(state)
        playButtonStateListener?.setPlayButtonState()
    }

    override fun setVideoProgress(percentInSecond: Float) {
        amPlayerConstols.setVideoProgress(percentInSecond)
    }

    override fun setVideoPosition(positionMs: Long) {
        amPlayerConstols.setVideoPosition(positionMs)
    }

    override fun setVideoDuration(durationMs: Long) {
        amPlayerConstols.setVideoDuration(durationMs)
    }

    override fun setPreviousVideoButtonVisible(visible: Boolean) {
        amPlayerConstols.setPreviousVideoButtonVisible(visible)
    }

    override fun setNextVideoButtonVisible(visible: Boolean) {
        amPlayerConstols.setNextVideoButtonVisible(visible)
    }

    override fun setAdPlaybackVisible(visible: Boolean) {
        amPlayerConstols.setAdPlaybackVisible(visible)
    }

    override fun setAdLinkVisible(isVisible: Boolean) {
        amPlayerConstols.setAdLinkVisible(isVisible)
    }

    override fun setAdLinkText(text: String?) {
        amPlayerConstols.setAdLinkText(text)
    }

    override fun setAdProgress(progress: Float, total: Float) {
        amPlayerConstols.setAdProgress(progress, total)
    }

    override fun setAdSkipButtonVisible(visible: Boolean) {
        amPlayerConstols.setAdSkipButtonVisible(visible)
    }

    override fun setAdSkipSeconds(seconds: Int) {
        amPlayerConstols.setAdSkipSeconds(seconds)
    }

    override fun setAdTimeLeft(timeLeft: Int?) {
        amPlayerConstols.setAdTimeLeft(timeLeft)
    }

    override fun setAdTimeLeftVisible(visible: Boolean) {
        amPlayerConstols.setAdTimeLeftVisible(visible)
    }

    /**
     * Always passes true.
     */
    override fun setChromeCastBtnVisibility() {
        amPlayerConstols.setChromeCastBtnVisibility(true)
    }

    override fun setVideoSpeed(info: RtSpeedInfo?) {
    }

    override fun setVideoSubs(info: RtSubsInfo?) {
    }

    override fun setVideoChapters(chaptersInfo: RtChaptersInfo) {
        amPlayerConstols.setVideoChapters(chaptersInfo)
    }

    override fun setVideoChapterName(chapterName: String?) {
        amPlayerConstols.setVideoChapterName(chapterName)
    }

    /**
     * Replaces the web surface. The old one leaves amTextureContainer, and the new one is detached
     * from any earlier parent, since addView rejects a child that already has one. It is then
     * added at index 1 so it fills the container and draws above child 0, and amTouchForAll
     * becomes its fullscreen container.
     */
    override fun setSurfaceWebView(surfaceWebView: SurfaceWebView) {
        if (amSurfaceWebView != null) {
            amTextureContainer.removeView(amSurfaceWebView)
        }

        val parent = surfaceWebView.parent
        if (parent != null
                && parent is ViewGroup) {
            parent.removeView(surfaceWebView)
        }
        amSurfaceWebView = surfaceWebView
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        amSurfaceWebView?.layoutParams = params
        amTextureContainer.addView(amSurfaceWebView, 1)
        amSurfaceWebView?.let { view ->
            view.setMFullscreenContainer(amTouchForAll)
        }
    }

    override fun showPlayerPicker(qualitiesInfo: RtQualitiesInfo, speedInfo: RtSpeedInfo, subsInfo: RtSubsInfo, title: String) {
        // Labels are built in the same order as availableQualities, so the tapped index picks the
        // matching entry. For example, a bitrate of 2560000 divided by 1024 shows as 2500 KB/s.
        val array = qualitiesInfo.availableQualities.map { if (it.auto) "Auto" else "${it.bitrate / 1024} KB/s, ${it.heightPixel}p" }.toTypedArray()
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Qualities")
                .setItems(array) { _, which ->
                    presenter?.selectQuality(qualitiesInfo.availableQualities[which])
                }
        // Kept so cancelQualityDialog can close it later.
        dialog = builder.create()
        dialog?.show()
    }

    override fun cancelQualityDialog() {
        dialog?.dismiss()
        dialog = null
    }

    override fun setVideoTimelinePreviewParams(previewParams: String?, playbackImgHelperContract: PlaybackImgHelperContract?) {
        amPlayerConstols.setVideoTimelinePreviewParams(previewParams, playbackImgHelperContract)
    }

    override fun setCacheSpans(cacheSpans: List<RtCacheSpan>) {
        amPlayerConstols.setCacheSpans(cacheSpans)
    }

    override fun animateSkip(text: String, isBackward: Boolean) {
        amPlayerConstolsSkipContainer.animateSkip(text, isBackward)
    }

    override fun setNextVideo(nextVideo: RtVideo?) {}

    override fun setNextVideoTitleAndAuthor(nextTitle: String?, nextAuthor: String?) {
        amPlayerConstols.setTitleAndAuthor(nextTitle, nextAuthor)
    }

    override fun setLiveStreamMode(isLiveStream: Boolean, lowLatency: Boolean) {
        amPlayerConstols.setLiveStreamMode(isLiveStream, lowLatency)
    }

    override fun enableNewTimelineBehavior(enable: Boolean) {
        amPlayerConstols.apply {
            videoPlaybackControlInner.enableNewTimelineBehavior(enable)
            videoPlaybackControlOuter.enableNewTimelineBehavior(enable)
        }
    }

    override fun startNextVideoAnimation() {
        amPlayerConstols.startNextVideoAnimation()
    }

    override fun stopNextVideoAnimation() {
        amPlayerConstols.stopNextVideoAnimation()
    }

    override fun updateTimedError(title: String, timeoutMillis: Long, isNeedShow: Boolean) {
        amPlayerConstols.updateTimedError(title, timeoutMillis, isNeedShow)
    }

    override fun setError(error: PlayerControlsError) {
        amPlayerConstols.setVideoError(error)
    }

    open fun getCurrentPlayInfo(): VideoPlaybackInfo? {
        // Any exception from the presenter is printed and turned into null, the same result as
        // having no presenter.
        return try {
            presenter?.getCurrentPlayInfo()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Replaces the ad view, and a null argument only clears the current one. A new view leaves its
     * old parent and is made to fill the container, centred. With reserveSurfaceView it goes to
     * index 0 behind the other children and stays INVISIBLE, which keeps its layout; otherwise it
     * is appended on top and shown.
     */
    override fun setAdView(adView: View?, reserveSurfaceView: Boolean) {
        removeAdView()
        if (adView != null) {
            (adView.parent as? ViewGroup)?.removeView(adView)
        }
        this.adView = adView
        if (this.adView != null) {
            adView?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
            if (reserveSurfaceView) {
                adView?.visibility = View.INVISIBLE
                amTextureContainer.addView(this.adView, 0)
            } else {
                amTextureContainer.addView(this.adView)
                adView?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Takes the ad view out and resets every remaining child to fill the container, centred.
     */
    private fun removeAdView() {
        adView?.let {
            amTextureContainer.removeView(it)
        }
        val count = amTextureContainer.childCount
        // The range includes count, and getChildAt returns null for that index, so the safe call
        // skips it.
        for (i in 0..count) {
            amTextureContainer.getChildAt(i)?.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        }
    }

    /**
     * False before API 24 and when the fragment has no activity; otherwise the activity's own
     * flag.
     */
    private val isInMultiWindowModeCompat: Boolean
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return activity?.isInMultiWindowMode ?: false
            return false
        }

    override fun notifyFullscreenClick() {
        fullscreenClickListener?.onFullscreenClick()
    }

}
