/*
 * Drives the on-demand video control panel. It keeps the seek bar, the passed and total time texts
 * and the quality and subtitle buttons in step with player and component events, and it turns seek
 * bar drags into component notifications. Position events go through updateTimeViews, which clamps
 * the position, redraws midroll dots and converts the position into progress out of 1000. READY
 * must arrive before the time texts can change, because it creates the date format. Screen state
 * changes pick one of three layout passes, and each pass resets the cached vertical positions. A
 * main-thread handler polls the buffered percentage every half second between attach and detach.
 */
package tech.galvatix.player.internal.feature.controls

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.constraintlayout.widget.Guideline

import java.text.DateFormat
import java.util.Date

import kotlin.math.min

import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaControlPanelVodBinding
import tech.galvatix.player.internal.core.PlayerPreferences
import tech.galvatix.player.internal.core.UmaPlayerController
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.MobileComponentEvents
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.extension.tint
import tech.galvatix.player.internal.core.utils.TimeFormat
import tech.galvatix.player.internal.core.utils.hideWithAlpha
import tech.galvatix.player.internal.core.utils.showWithAlpha
import tech.galvatix.player.internal.core.widget.UmaImageView
import tech.galvatix.player.internal.core.widget.UmaSeekBar
import tech.galvatix.player.internal.feature.ads.midroll.MidrollResolver
import tech.galvatix.player.internal.feature.seeking.QuickSeekPanel
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * Most constructor arguments go to BaseControlPanel; hasQuickSeek is used only in init to decide
 * on a quick seek panel, and hasAdvert gates midroll dots.
 */
@SuppressLint("ViewConstructor")
internal class ControlPanelVod(
    context: Context,
    hideTime: Long,
    endScreen: Int,
    hasPipButton: Boolean,
    hasQuickSeek: Boolean,
    isFullscreen: Boolean,
    paintableElements: Int?,
    elementOrder: ElementOrder?,
    hiddenElements: Int?,
    hasQualityButton: Boolean,
    hasSubtitleButton: Boolean,
    isFullscreenEnabled: Boolean,
    hasBackgroundPlayback: Boolean,
    hasControlPanelOverlay: Boolean,
    componentEventManager: ComponentEventManager,
    eventManager: EventManager,
    private val playerPreferences: PlayerPreferences,
    private val hasAdvert: Boolean,
    playWhenReady: Boolean?,
) : BaseControlPanel(
    context,
    hideTime = hideTime,
    hasPipButton = hasPipButton,
    hasQualityButton = hasQualityButton,
    hasSubtitleButton = hasSubtitleButton,
    isFullscreen = isFullscreen,
    endScreen = endScreen,
    hasBackgroundPlayback = hasBackgroundPlayback,
    paintableElements = paintableElements,
    elementOrder = elementOrder,
    hiddenElements = hiddenElements,
    componentEventManager = componentEventManager,
    eventManager = eventManager,
    hasControlPanelOverlay = hasControlPanelOverlay,
    isFullscreenEnabled = isFullscreenEnabled,
    playWhenReady = playWhenReady,
), SeekBar.OnSeekBarChangeListener {

    /**
     * Appends to super.playerEvents rather than replacing it, so the inherited subscriptions are
     * kept.
     */
    override val playerEvents: IntArray = intArrayOf(
        UmaPlayerEvents.ON_POSITION_CHANGED,
        UmaPlayerEvents.ADVERT_DISABLED,
    ) + super.playerEvents

    /**
     * Component events this panel reacts to, also appended to the inherited list.
     */
    override val componentEvents: IntArray = intArrayOf(
        ComponentEvents.TRACK_COUNT_FETCHED,
        ComponentEvents.ON_CAPTIONS_CHANGED,
        MobileComponentEvents.START_SEEK_PREVIEW,
        MobileComponentEvents.STOP_SEEK_PREVIEW,
        ComponentEvents.CAPTION_LOAD_ERROR,
        ComponentEvents.START_TRACKING_TOUCH,
        ComponentEvents.STOP_TRACKING_TOUCH,
        ComponentEvents.ON_PREPARE_CONTENT
    ) + super.componentEvents

    /**
     * Null until bindLayout inflates the layout; every view getter below goes through it, so each
     * yields null before then.
     */
    private var binding: UmaControlPanelVodBinding? = null

    /**
     * Created in updateTime when READY arrives; while it is null, updateTotalTime and
     * updatePassedTime leave the texts untouched.
     */
    private var dateFormat: DateFormat? = null

    /**
     * Set only when hasQuickSeek is true; otherwise isTapProcessed always answers false.
     */
    private var quickSeekPanel: QuickSeekPanel? = null

    private var isPlayingBeforeSeeking = false

    /**
     * Whether midroll dots on the seek bar are disabled.
     */
    private var isAdvertDisabled: Boolean = false

    /**
     * Created on first access, which happens only in addQuickSeekView, so it exists only alongside
     * a quick seek panel.
     */
    private val quickSeekListener: VodQuickSeekListener by lazy {
        VodQuickSeekListener(this)
    }

    private val seekBar: UmaSeekBar? get() = binding?.umaSeekBar

    /**
     * Main-looper handler for the buffering poll; it is cleared in onDetachedFromWindow so the
     * repeating post stops with the view.
     */
    private val bufferingHandler = Handler(Looper.getMainLooper())

    /**
     * Cached window Y of the seek bar; 0 means not cached, so getSeekBarY measures again, and each
     * layout pass resets it to 0 because positions move.
     */
    private var seekBarY = 0
    private fun getSeekBarY(): Int {
        return if (seekBarY == 0) getLocationY(seekBar) else seekBarY
    }

    /**
     * Same caching rule as seekBarY, applied to the bottom panel.
     */
    private var bottomPanelY = 0
    private fun getBottomPanelY(): Int {
        return if (bottomPanelY == 0) getLocationY(bottomPanel) else bottomPanelY
    }

    private val endGuide get() = binding?.umaEndGuideline
    private val passedTimeText get() = binding?.umaPassedTimeText
    private val startGuide get() = binding?.umaStartGuideline
    private val topGuide get() = binding?.umaTopGuideline
    private val totalTimeText get() = binding?.umaLeftTimeText
    /**
     * Read from MidrollResolver on each access, so dots follow the list's current contents.
     */
    private val midrollAdverts get() = MidrollResolver.localMidrollList

    /**
     * The change listener is attached before the bar is styled for the current screen state, then
     * colors are applied, and the quick seek view is inserted last.
     */
    init {
        setBackgroundResource(R.color.uma_black)

        seekBar?.setOnSeekBarChangeListener(this)

        // Unlike updateViewsSizeForUsualScreen, the usual-screen branch here restyles only the
        // seek bar and leaves the guidelines alone.
        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_LANDSCAPE -> updateViewsSizeForFullscreen()
            ScreenState.FULLSCREEN_PORTRAIT -> updateViewsSizeForFullscreenPortrait()
            else -> seekBar?.let { with(ControlPanelResizeHelper) { it.updateSeekBarForUsualScreen(-1, paintableElements) } }
        }
        tintWithPaintableElements()
        addQuickSeekView(hasQuickSeek)

        // Enabled explicitly here; onHideStarted and onShowStarted toggle it afterwards.
        seekBar?.isEnabled = true
    }

    /**
     * Inflates the VOD layout straight into this view; the background is set here as well as in
     * init.
     */
    override fun bindLayout() {
        setBackgroundResource(R.color.uma_black)
        binding = UmaControlPanelVodBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the buffering poll; updateBufferingView reposts itself, so this single post keeps
        // it running until detach.
        bufferingHandler.postDelayed(::updateBufferingView, BUFFERING_UPDATE_DELAY_MS)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The screen state may have changed, so the matching layout pass is reapplied.
        updateViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Passing null removes every pending callback and message, which ends the buffering loop.
        bufferingHandler.removeCallbacksAndMessages(null)
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)
        when (event) {
            // Hides the existing dots now; the flag blocks later redraws in updateTimeViews.
            UmaPlayerEvents.ADVERT_DISABLED -> {
                isAdvertDisabled = true
                hideAllSeekbarDots()
            }

            // Seek preview hides the center controls and the button row but keeps the seek bar;
            // stopping the preview restores them.
            MobileComponentEvents.START_SEEK_PREVIEW -> onStartSeekPreview()
            MobileComponentEvents.STOP_SEEK_PREVIEW -> onStopSeekPreview()

            // A track count updates the quality button and also rechecks the subtitle button.
            ComponentEvents.TRACK_COUNT_FETCHED -> updateButtonStatus(data)

            ComponentEvents.ON_CAPTIONS_CHANGED,
            ComponentEvents.CAPTION_LOAD_ERROR -> updateSubtitleButtonStatus()

            UmaPlayerEvents.FULLSCREEN_ON,
            UmaPlayerEvents.FULLSCREEN_OFF -> updateViews()

            UmaPlayerEvents.READY -> onReadyFetched()

            // 1000 is the seek bar max set in updateSeekBarProgress, so the bar shows full at the
            // end.
            UmaPlayerEvents.FINISH -> updateSeekBarProgress(1000)

            // All three read the live position and duration from the controller, not from the
            // event data.
            UmaPlayerEvents.SEEKING_FINISHED,
            UmaPlayerEvents.ON_POSITION_CHANGED,
            ComponentEvents.ON_PREPARE_CONTENT -> updateTimeViews(playerController.time, playerController.duration)
        }
    }

    /**
     * Keeps the drawable's percentage in step with progress on every change; only user drags
     * notify components, restyle the bar and stop auto-hide.
     */
    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        seekBar?.let {
            // With max 1000, progress 250 becomes 25.0 percent after dividing by
            // PROGRESS_VALUE_MULTIPLY.
            val currentProgress = it.progress
            (this.seekBar?.progressDrawable)?.percentage = currentProgress.toFloat() / PROGRESS_VALUE_MULTIPLY
        }
        if (fromUser) {
            notifyInteractWithSeekBar(ComponentEvents.USER_INTERACT_WITH_PANEL, progress)
            // The listener is registered only on the UmaSeekBar in init, so the cast holds for
            // every callback.
            val seekBar = seekBar as UmaSeekBar
            with(ControlPanelResizeHelper) { seekBar.updateSeekBarForSeeking(optionColor, paintableElements) }
            seekBar.invalidate()

            // Keeps the panel visible while the user drags.
            stopHiding()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        componentEventManager?.notify(ComponentEvents.START_TRACKING_TOUCH)
        // Records whether playback was running when the drag began.
        isPlayingBeforeSeeking = playerController.isPlaying
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Without a seek bar there is no final progress to report, so nothing is sent.
        val progress = seekBar?.progress ?: return

        // Components receive the final drag position in the event bundle.
        notifyInteractWithSeekBar(ComponentEvents.STOP_TRACKING_TOUCH, progress)

        val seekBar = seekBar as UmaSeekBar
        with(ControlPanelResizeHelper) { seekBar.updateSeekBarAfterSeeking(optionColor, paintableElements) }
        seekBar.invalidate()
    }

    override val progressBar: ProgressBar? get() = binding?.umaCenterControlPanelInclude?.umaProgressBar?.umaProgressBar
    override val centralButton: UmaImageView? get() = binding?.umaCenterControlPanelInclude?.umaButtonCenterPlay?.umaCenterPlayImage
    override val prevNextButtons: RelativeLayout? get() = binding?.umaCenterControlPanelInclude?.umaPrevNextButtons
    override val prevButton: UmaImageView? get() = binding?.umaCenterControlPanelInclude?.umaPrevButton
    override val nextButton: UmaImageView? get() = binding?.umaCenterControlPanelInclude?.umaNextButton

    override val topButtonContainer: ViewGroup? get() = binding?.umaButtonContainerTop
    override val bottomContainer: ViewGroup? get() = binding?.umaButtonContainer
    override val bottomGuide: Guideline? get() = binding?.umaBottomGuideline
    override val bottomPanel: ViewGroup? get() = binding?.umaBottomPanel

    /**
     * Only the button row is hidden; the seek bar and the time texts keep their state.
     */
    override fun hideBottomPanelExceptSeekBar() {
        bottomContainer?.hideWithAlpha()
    }

    /**
     * Restores the time texts as well as the button row.
     */
    override fun showBottomPanelExceptSeekBar() {
        totalTimeText?.showWithAlpha()
        passedTimeText?.showWithAlpha()
        bottomContainer?.showWithAlpha()
    }

    /**
     * Falls back to false when quick seek is off, so the tap counts as unhandled.
     */
    override fun isTapProcessed(tapCount: Int, data: EventBundle?): Boolean {
        return quickSeekPanel?.processTap(tapCount, data) ?: false
    }

    /**
     * Notifies components about an interaction with the SeekBar.
     *
     * @param event - a notified event.
     * @param progress - seekBar position.
     */
    private fun notifyInteractWithSeekBar(event: Int, progress: Int) {
        val data = EventBundle().apply {
            // The drag position travels under key SEEK_PROGRESS in the bundle.
            put(EventBundleExtras.SEEK_PROGRESS, progress)
        }
        componentEventManager?.notify(event, data)
    }

    /**
     * Returns the vertical position of [view] in its window, or 0 when there is no view.
     */
    private fun getLocationY(view: View?): Int {
        val location = IntArray(2)
        view?.getLocationInWindow(location)
        return location[1]
    }

    /**
     * Adds a full-size quick seek panel at child index 0, so the rest of the panel is drawn over
     * it.
     */
    private fun addQuickSeekView(hasQuickSeek: Boolean) {
        if (hasQuickSeek) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            quickSeekPanel = QuickSeekPanel(context).apply { quickSeekCallback = quickSeekListener }
            // The quick seek panel shares this control panel's component event manager.
            quickSeekPanel?.apply { this.componentEventManager = this@ControlPanelVod.componentEventManager }
            addView(quickSeekPanel, 0, params)
        }
    }

    /**
     * Pads [src] with leading zeros up to the digit count of [dest] and groups the digits
     * in pairs separated by colons.
     */
    private fun fillTimeToLength(src: String, dest: String): String = run {
        var first = StringBuilder(src.replace(":", ""))
        val firstDest = StringBuilder(dest.replace(":", ""))

        // Negative when src has more digits than dest; in that case no zeros are added.
        val diff = firstDest.length - first.length

        for (it in 0 until diff) {
            first.insert(0, "0")
        }

        first = StringBuilder(first.toString())

        // Example: src "5:07" and dest "1:02:03" give "507", padded to "00507", reversed to
        // "70500", chunked to "70", "50", "0" and each chunk reversed to "07", "05", "0". The list
        // is then reversed and joined as "0:05:07", so pairs are counted from the right.
        first.reverse().toString().chunked(2) { StringBuilder(it).reverse() }.reversed().joinToString(":")
    }

    private fun hideAllSeekbarDots() {
        seekBar?.hideAllDots()
    }

    /**
     * Runs on READY: rebuilds the time format and rechecks subtitles, since both depend on the
     * loaded content.
     */
    private fun onReadyFetched() {
        updateTime()
        updateSubtitleButtonStatus()
    }

    private fun onStartSeekPreview() {
        hideProgressBar()
        hideCentralButton()
        hidePrevNextButtons()
        hideBottomPanelExceptSeekBar()
    }

    private fun onStopSeekPreview() {
        showProgressBar()
        showCentralButton()
        showPrevNextButtons()
        showBottomPanelExceptSeekBar()
    }

    /**
     * Only midrolls not yet sent and marked for navigation get a dot; a null list leaves the dots
     * as they are.
     */
    private fun setSeekbarDots(duration: Long) {
        midrollAdverts?.filter { !it.isSended && it.showNavigation }
            ?.map { (it.startTime * 100 / duration * 1000).toDouble() }
            ?.toDoubleArray()
            ?.let { seekBar?.setDots(it) }
    }

    /**
     * Applies the widget color to both time texts and restyles the seek bar for the screen state;
     * both fullscreen states use the same fullscreen styling here.
     */
    private fun tintWithPaintableElements() {
        val controlPanelColor = getWidgetColor(2097152)
        totalTimeText?.tint(controlPanelColor)
        passedTimeText?.tint(controlPanelColor)

        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_LANDSCAPE ->
                seekBar?.let { with(ControlPanelResizeHelper) { it.updateSeekBarForFullscreen(getWidgetColor(2097152), paintableElements) } }
            ScreenState.FULLSCREEN_PORTRAIT ->
                seekBar?.let { with(ControlPanelResizeHelper) { it.updateSeekBarForFullscreen(getWidgetColor(2097152), paintableElements) } }
            else -> seekBar?.let { with(ControlPanelResizeHelper) { it.updateSeekBarForUsualScreen(getWidgetColor(2097152), paintableElements) } }
        }
    }

    /**
     * Copies the buffered percentage into the seek bar background when the controller is an
     * UmaPlayerController and reports a value, then schedules itself again after the delay.
     */
    private fun updateBufferingView() {
        (playerController as? UmaPlayerController)?.bufferedPercentage?.let { buffered ->
            seekBar?.background?.bufferingPercentage = buffered
        }
        bufferingHandler.postDelayed({ updateBufferingView() }, BUFFERING_UPDATE_DELAY_MS)
    }

    private fun updateButtonStatus(data: EventBundle?) {
        updateQualityButtonStatus(data)
        updateSubtitleButtonStatus()
    }

    private fun updateTotalTime(duration: Long) {
        // Returns without touching the text while the format does not exist yet.
        totalTimeText?.text = dateFormat?.format(Date(duration)) ?: return
    }

    private fun updatePassedTime(position: Long) {
        var timeToSet = dateFormat?.format(Date(position)) ?: return
        // Pads to the total time's digit count so both texts line up; without a total text view
        // the formatted time is used as is.
        totalTimeText?.text?.toString()?.let {
            timeToSet = fillTimeToLength(timeToSet, it)
        }

        passedTimeText?.text = timeToSet
    }

    private fun updateQualityButtonStatus(data: EventBundle?) {
        // A missing or non-Int TRACK_COUNT leaves the quality button unchanged; otherwise the
        // button shows only when there are at least two tracks.
        data?.get(EventBundleExtras.TRACK_COUNT).let { it as? Int }?.let {
            qualityImage?.visibility = if (it >= MINIMAL_TRACK_COUNT_FOR_QUALITY) VISIBLE else GONE
        }
    }

    private fun updateSeekBarProgress(progress: Int) {
        seekBar?.let {
            // The max is set before the progress so the new value is not clamped against an older
            // max.
            it.max = 1000
            it.progressDrawable?.percentage = progress.toFloat() / PROGRESS_VALUE_MULTIPLY
            it.progress = progress
        }
    }

    private fun updateSubtitleButtonStatus() {
        val availableSubtitles = playerController.availableCaptions
        val hasAdditionalAudioTrack = playerController.hasAdditionalAudioTrack

        // Hidden only when there are no captions and no additional audio track, so either one
        // keeps the button visible.
        subtitleImage?.let {
            it.visibility = if (availableSubtitles.isNullOrEmpty() && !hasAdditionalAudioTrack) GONE else VISIBLE
        }
    }

    private fun updateTime() {
        // The format is chosen from the duration, so it is rebuilt on each READY, and the passed
        // time restarts at 0.
        dateFormat = TimeFormat.forLength(playerController.duration)

        updateTotalTime(playerController.duration)
        updatePassedTime(0)
    }

    private fun updateTimeViews(timeFrom: Long, timeTo: Long) {
        // Negative positions become 0; when both values are positive, a position past the end is
        // capped, e.g. 125000 with duration 120000 gives 120000.
        val timeFromPositiveLong = if (timeFrom < 0) 0L else if (timeFrom > 0 && timeTo > 0) min(timeFrom, timeTo) else timeFrom

        // Once event ADVERT_DISABLED arrives, dots are never redrawn, because isAdvertDisabled is only ever set
        // to true.
        if (hasAdvert && !isAdvertDisabled) {
            setSeekbarDots(timeTo)
        }
        updatePassedTime(timeFromPositiveLong)
        // Progress out of 1000: position 30000 of 120000 gives 30000*100/120000 = 25.0, and times
        // 10 gives 250.
        updateSeekBarProgress(((timeFromPositiveLong * 100).toFloat() / timeTo * PROGRESS_VALUE_MULTIPLY).toInt())
    }

    /**
     * Updates views for current [ScreenStateResolver.screenState].
     */
    private fun updateViews() = when (ScreenStateResolver.screenState) {
        ScreenState.FULLSCREEN_LANDSCAPE -> {
            updateViewsSizeForFullscreen()
        }
        ScreenState.FULLSCREEN_PORTRAIT -> {
            updateViewsSizeForFullscreenPortrait()
        }
        else -> {
            updateViewsSizeForUsualScreen()
        }
    }

    /**
     * Updates positions and sizes of seek bar, timing and guidelines for full-screen mode.
     */
    private fun updateViewsSizeForFullscreen() {
        // This pass and the other two differ only in which dimensions and which helper variants
        // they apply.
        startGuide?.setGuidelineBegin(resources.getDimensionPixelSize(R.dimen.uma_control_panel_front_guide_margin_fullscreen))
        endGuide?.setGuidelineEnd(resources.getDimensionPixelSize(R.dimen.uma_control_panel_front_guide_margin_fullscreen))
        topGuide?.setGuidelineEnd(resources.getDimensionPixelSize(R.dimen.uma_control_panel_top_guide_margin_fullscreen))

        passedTimeText?.let { with(ControlPanelResizeHelper) { it.updatePassedTime(ScreenStateResolver.screenState) } }
        totalTimeText?.let { with(ControlPanelResizeHelper) { it.updateLeftTime(ScreenStateResolver.screenState) } }
        seekBar?.let { with(ControlPanelResizeHelper) { it.updateSeekBarForFullscreen(optionColor, paintableElements) } }
        quickSeekPanel?.updateForFullscreen()

        // Cleared so the next getSeekBarY or getBottomPanelY call measures the new layout.
        bottomPanelY = 0
        seekBarY = 0
    }

    /**
     * Updates positions and sizes of seek bar, timing and guidelines for full-screen portrait mode.
     */
    private fun updateViewsSizeForFullscreenPortrait() {
        startGuide?.setGuidelineBegin(resources.getDimensionPixelSize(R.dimen.uma_control_panel_front_guide_margin_fullscreen_portrait))
        endGuide?.setGuidelineEnd(resources.getDimensionPixelSize(R.dimen.uma_control_panel_front_guide_margin_fullscreen_portrait))
        topGuide?.setGuidelineEnd(
            resources.getDimensionPixelSize(
                R.dimen.uma_control_panel_top_guide_margin_fullscreen_portrait
            )
        )

        passedTimeText?.let { with(ControlPanelResizeHelper) { it.updatePassedTime(ScreenStateResolver.screenState) } }
        totalTimeText?.let { with(ControlPanelResizeHelper) { it.updateLeftTime(ScreenStateResolver.screenState) } }
        seekBar?.let { with(ControlPanelResizeHelper) { it.updateSeekBarForFullscreenPortrait(optionColor, paintableElements) } }
        quickSeekPanel?.updateForFullscreenPortrait()

        bottomPanelY = 0
        seekBarY = 0
    }

    /**
     * Updates positions and sizes of seek bar, timing and guidelines in usual screen mode.
     */
    private fun updateViewsSizeForUsualScreen() {
        startGuide?.setGuidelineBegin(resources.getDimensionPixelSize(R.dimen.uma_control_panel_front_guide_margin))
        endGuide?.setGuidelineEnd(resources.getDimensionPixelSize(R.dimen.uma_control_panel_front_guide_margin))
        topGuide?.setGuidelineEnd(resources.getDimensionPixelSize(R.dimen.uma_control_panel_top_guide_margin))

        passedTimeText?.let { with(ControlPanelResizeHelper) { it.updatePassedTime(ScreenStateResolver.screenState) } }
        totalTimeText?.let { with(ControlPanelResizeHelper) { it.updateLeftTime(ScreenStateResolver.screenState) } }
        seekBar?.let { with(ControlPanelResizeHelper) { it.updateSeekBarForUsualScreen(optionColor, paintableElements) } }
        quickSeekPanel?.updateForUsualScreen()

        bottomPanelY = 0
        seekBarY = 0
    }

    override fun onHideStarted() {
        // Disabling the seek bar keeps it from taking drags while the panel is hidden.
        seekBar?.isEnabled = false
    }

    override fun onShowStarted() {
        seekBar?.isEnabled = true
    }

    override fun tint(argb: Int) {
        // Base tint first, then the time texts and the seek bar are recolored from the widget
        // color.
        super.tint(argb)
        tintWithPaintableElements()
    }

    companion object {
        private const val TIME_STR_ZERO = "0"
        private const val TIME_STR_SEPARATOR = ":"

        /**
         * Progress units per percent: the seek bar max of 1000 divided by this gives a range of 0
         * to 100.
         */
        const val PROGRESS_VALUE_MULTIPLY = 10

        /**
         * The quality button appears only when the content offers at least this many tracks.
         */
        private const val MINIMAL_TRACK_COUNT_FOR_QUALITY = 2
        /**
         * Interval between buffering polls.
         */
        private const val BUFFERING_UPDATE_DELAY_MS = 500L
    }
}
