/*
 * Builds and drives a video player's control overlay: it creates the top and bottom button rows,
 * sizes every control for the current screen state, and shows or hides its parts with alpha fades
 * and a delayed auto-hide posted on the main looper. Player and component events enter through
 * onEvent, which updates screen state, tint and tap handling before passing each event it does not
 * consume to the current State object; view clicks enter through onClick and leave as component
 * events. A bit mask records which tracked parts are visible, and each tracked change after the
 * first is reported as VISIBLE_CONTROLS or INVISIBLE_CONTROLS. Subclasses supply the layout
 * through bindLayout and the abstract view properties, which the base constructor already reads,
 * before any subclass property initializer has run.
 */
package tech.galvatix.player.internal.feature.controls

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.Guideline
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.extension.scaleSmoothEffectPlayPause
import tech.galvatix.player.internal.core.extension.tint
import tech.galvatix.player.internal.core.widget.UmaFullscreenImageView
import tech.galvatix.player.internal.core.widget.UmaImageView
import tech.galvatix.player.internal.core.widget.UmaPipImageView
import tech.galvatix.player.internal.core.widget.UmaScaleImageView
import tech.galvatix.player.internal.core.widget.UmaSettingsImageView
import tech.galvatix.player.internal.core.widget.UmaSubtitlesImageView
import tech.galvatix.player.internal.feature.controls.state.InitialState
import tech.galvatix.player.internal.feature.controls.state.State
import tech.galvatix.player.internal.feature.controls.state.StateHandle
import tech.galvatix.player.internal.feature.skinning.ThemeDelegate
import tech.galvatix.player.internal.feature.skinning.Tintable
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.PlayerController

/**
 * Base class for the player control panel.
 *
 * @param hideTime delay before hiding the panel, 0 disables automatic hiding
 * @param hasPipButton true if panel should have pip button, otherwise false
 * @param hasQualityButton true if panel should have quality selection button
 * @param hasSubtitleButton true if panel should have subtitle selection button
 * @param eventManager event manager
 * @param playWhenReady true if, when the player is prepared, playback should proceed
 */
@Suppress("TooManyFunctions")
internal abstract class BaseControlPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    hideTime: Long = 2500L,
    hasPipButton: Boolean = true,
    hasQualityButton: Boolean = true,
    hasSubtitleButton: Boolean = true,
    isFullscreen: Boolean = false,
    endScreen: Int = 0,
    hasBackgroundPlayback: Boolean = false,
    paintableElements: Int? = null,
    elementOrder: ElementOrder? = null,
    hiddenElements: Int? = null,
    protected val componentEventManager: ComponentEventManager? = null,
    private val eventManager: EventManager,
    private val hasControlPanelOverlay: Boolean = true,
    private val isFullscreenEnabled: Boolean = true,
    playWhenReady: Boolean?
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener,
    PlayerHolder,
    PlayerEventListener,
    InternalPlayerEventListener,
    VisualComponent,
    Tintable,
    StateHandle {

    /**
     * The central button's touch callbacks read isPlaying from this, so it must be assigned before
     * the first touch, or Kotlin throws UninitializedPropertyAccessException.
     */
    override lateinit var playerController: PlayerController

    override val endScreen: Int = endScreen

    override val hasBackgroundPlayback: Boolean = hasBackgroundPlayback

    /**
     * The constructor value lasts only until init runs updateViews, which overwrites it with
     * ScreenStateResolver.isFL, because property initializers run before the init block.
     */
    var isFullscreen: Boolean = isFullscreen

    /**
     * READY, FULLSCREEN_ON and FULLSCREEN_OFF get their own handling in onEvent; every listed
     * event is also forwarded to state.
     */
    override val playerEvents = intArrayOf(UmaPlayerEvents.IDLE, UmaPlayerEvents.RENEWAL, UmaPlayerEvents.PLAY, UmaPlayerEvents.PAUSE, UmaPlayerEvents.BUFFERING, UmaPlayerEvents.BUFFERING_FINISHED, UmaPlayerEvents.READY, UmaPlayerEvents.FINISH, UmaPlayerEvents.SEEKING, UmaPlayerEvents.SEEKING_FINISHED, UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF)

    /**
     * ON_START, ON_RESUME, ON_PAUSE and ON_STOP are also recorded in lastLifeCycleEvent; events
     * without their own branch in onEvent only reach state.
     */
    override val componentEvents = intArrayOf(
        ComponentEvents.ON_START,
        ComponentEvents.ON_RESUME,
        ComponentEvents.ON_PAUSE,
        ComponentEvents.ON_STOP,
        ComponentEvents.ON_SINGLE_TAP_SCREEN,
        ComponentEvents.ON_DOUBLE_TAP_SCREEN,
        ComponentEvents.ON_PIP_MODE_CHANGED,
        ComponentEvents.VIDEO_SWITCH_BUTTON_IDS_FETCHED,
        ComponentEvents.QUALITY_BUTTON_PRESSED,
        ComponentEvents.SUBTITLE_BUTTON_PRESSED,
        ComponentEvents.MENU_HIDDEN_DUE_TO_ITEM_SELECTION,
        ComponentEvents.PREROLL_SKIP,
        ComponentEvents.ON_PREPARE_CONTENT,
        ComponentEvents.ON_VIDEO_SCALE,
        ComponentEvents.ON_VIDEO_SIZE_CHANGED,
    )

    /**
     * A new match-parent LayoutParams is built on every read.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams get() {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Set to an InitialState in the init block, after the views are built, and given this panel as
     * its handle.
     */
    override lateinit var state: State

    /**
     * While true, checkVisibility is false, so every show method returns without changing
     * anything; the hide methods still run.
     */
    internal var isSeekHide = false

    /**
     * Stays -1 until the first lifecycle event listed in lifeCycleEvents arrives.
     */
    override var lastLifeCycleEvent = -1

    // 0 - play button, 1 - pause button, 2 - repeat button
    private var centralButtonState = 0

    /**
     * Read by getWidgetColor and the resize helper; tint only replaces it and does not repaint.
     */
    @ColorInt
    protected var optionColor = Color.WHITE

    private val lifeCycleEvents = arrayOf(ComponentEvents.ON_START, ComponentEvents.ON_RESUME, ComponentEvents.ON_PAUSE, ComponentEvents.ON_STOP)

    /**
     * Receives every event first in onEvent, including taps that are consumed afterwards.
     */
    private val themeDelegate = ThemeDelegate(this)

    // Base Components
    protected var scaleImage: UmaImageView? = null
    /**
     * These are looked up by id in init after both containers are populated, so they point at
     * views made by getElementView, or stay null when the element order leaves a button out.
     */
    protected var subtitleImage: UmaImageView? = null
    protected var qualityImage: UmaImageView? = null
    protected var pipImage: UmaImageView? = null
    protected var fullscreenImage: UmaImageView? = null

    /**
     * Used as the scale icon's state when onScaleButtonPressed gets no Boolean at SCALE_ZOOM.
     */
    private var scaledImage = false

    // For hide/show panels
    private val uiHandler = Handler(context.mainLooper)
    /**
     * Bits of visibilityMask: bottom panel 1, central button 2, prev/next buttons 4. showPanel and
     * hidePanel set bit 1 for whichever panel they get, so the top container also drives it.
     */
    private var bottomPanelMask = 1 shl 0
    private var centralButtonMask = 1 shl 1
    private var prevNextButtonsMask = 1 shl 2
    /**
     * True until READY arrives; while true, blurBackground paints uma_black instead of the overlay
     * colour, and double taps are not passed to isTapProcessed.
     */
    private var initialOverlay = true
    override var visibilityMask = 0

    protected val paintableElements: Int? = paintableElements
    protected val elementOrder: ElementOrder? = elementOrder
    protected val hiddenElements: Int? = hiddenElements
    /**
     * With getElementView's ids this gives the scale button alone on top and subtitles, settings,
     * pip and fullscreen below, left to right.
     */
    private val defaultElementOrder = ElementOrder(
        arrayOf(32),
        arrayOf(16, 4, 2, 8)
    )

    /**
     * Returning true consumes the tap: onEvent sends SEEKING_TAP_ANIMATION_START and skips
     * state.onEvent.
     */
    abstract fun isTapProcessed(tapCount: Int, data: EventBundle?): Boolean

    /**
     * Called first in init, before any container is populated or view looked up.
     */
    abstract fun bindLayout()

    /**
     * All of these are read during construction from init, and any may be null; each use is
     * null-safe.
     */
    abstract val progressBar: ProgressBar?
    abstract val centralButton: UmaImageView?
    abstract val prevButton: UmaImageView?
    abstract val nextButton: UmaImageView?
    abstract val bottomGuide: Guideline?
    abstract val prevNextButtons: RelativeLayout?
    abstract val topButtonContainer: ViewGroup?
    abstract val bottomContainer: ViewGroup?
    abstract val bottomPanel: ViewGroup?

    abstract fun onShowStarted()
    /**
     * Called from the animator's start action in hidePanel, only when an animated hide starts from
     * alpha 1.
     */
    abstract fun onHideStarted()

    /**
     * -1 means no value seen yet; the first call to the matching setter seeds the value without
     * notifying.
     */
    private var bottomPanelVisibilityListener: Int = -1
    private var centralButtonVisibilityListener: Int = -1
    private var prevNextButtonsVisibilityListener: Int = -1

    /**
     * The initializer stores hideTime directly without running the setter; a later assignment
     * reschedules hiding at once, and 0 turns scheduleHiding into a no-op.
     */
    private var visibilityTime: Long = hideTime
        set(value) {
            field = value
            scheduleHiding()
        }

    /**
     * A null playWhenReady is treated as false.
     */
    init {
        init(hasPipButton, hasQualityButton, hasSubtitleButton)
        state = InitialState(this, playWhenReady ?: false)
    }

    /**
     * The view becomes VISIBLE before the fade so the alpha change can be seen; the mask bit is
     * set at once, not when the fade ends.
     */
    override fun showPrevNextButtons() {
        if (checkVisibility) {
            prevNextButtons?.visibility = View.VISIBLE
            setPrevNextButtonsVisibilityListener(View.VISIBLE)
            prevNextButtons?.animate()?.alpha(ALPHA_VISIBLE)
        }
    }

    /**
     * The bit is cleared before the fade, and with animate the view only becomes GONE in the end
     * action; a null view leaves the bit untouched.
     */
    override fun hidePrevNextButtons(animate: Boolean) {
        prevNextButtons?.let {
            setPrevNextButtonsVisibilityListener(View.GONE)
            if (animate) {
                it.animate()?.alpha(ALPHA_INVISIBLE)?.withEndAction {
                    prevNextButtons?.visibility = View.GONE
                }
            } else {
                prevNextButtons?.visibility = View.GONE
            }
        }
    }

    /**
     * Same pattern as showPrevNextButtons, for bit 2.
     */
    override fun showCentralButton() {
        if (checkVisibility) {
            centralButton?.visibility = View.VISIBLE
            setCentralButtonVisibilityListener(View.VISIBLE)
            centralButton?.animate()?.alpha(ALPHA_VISIBLE)
        }
    }

    /**
     * Same pattern as hidePrevNextButtons, for the central button.
     */
    override fun hideCentralButton(animate: Boolean) {
        centralButton?.let {
            setCentralButtonVisibilityListener(View.GONE)
            if (animate) {
                it.animate()?.alpha(ALPHA_INVISIBLE)?.withEndAction {
                    centralButton?.visibility = View.GONE
                }
            } else {
                centralButton?.visibility = View.GONE
            }
        }
    }

    /**
     * The progress bar has no mask bit, so showing or hiding it never sends a visibility event.
     */
    override fun showProgressBar() {
        if (checkVisibility) {
            progressBar?.visibility = View.VISIBLE
        }
    }

    override fun hideProgressBar() {
        progressBar?.visibility = View.GONE
    }

    /**
     * The fade and onShowStarted run only when the panel's alpha is exactly 0; a panel already at
     * alpha 1 just becomes visible.
     */
    override fun showPanel(panel: ViewGroup) {
        if (checkVisibility) {
            blurBackground()
            panel?.visibility = View.VISIBLE
            setBottomPanelVisibilityListener(View.VISIBLE)
            if (panel != null && panel.alpha == ALPHA_INVISIBLE) {
                panel.animate()?.alpha(ALPHA_VISIBLE)?.withStartAction {
                    onShowStarted()
                }
            }
        }
    }

    /**
     * Bit 1 is cleared even when nothing else changes: only a panel at exactly alpha 1 is hidden,
     * so a panel caught mid-fade keeps its visibility.
     */
    override fun hidePanel(panel: ViewGroup, animate: Boolean) {
        panel ?: return
        setBottomPanelVisibilityListener(View.GONE)
        if (panel.alpha == ALPHA_VISIBLE) {
            if (animate) {
                panel.animate()?.alpha(ALPHA_INVISIBLE)?.withStartAction {
                    onHideStarted()
                }?.withEndAction {
                    panel.visibility = View.GONE
                }
            } else {
                panel.visibility = View.GONE
            }
        }
    }

    /**
     * After READY with hasControlPanelOverlay false, the background is left as it is; hide sets it
     * to null.
     */
    override fun blurBackground() {
        if (initialOverlay) {
            setBackgroundResource(R.color.uma_black)
        } else if (hasControlPanelOverlay) {
            setBackgroundResource(R.color.uma_black_60)
        }
    }

    private fun onCentralButtonClick() {
        state.onCentralButtonClick()
    }

    /**
     * With shouldScheduleHiding false, any hide already posted stays pending.
     */
    override fun showWithTimeout(shouldScheduleHiding: Boolean) {
        show()
        if (shouldScheduleHiding) {
            scheduleHiding()
        }
    }

    /**
     * stopHiding runs first so a hide posted earlier cannot undo this show.
     */
    override fun showPermanent() {
        stopHiding()
        show()
    }

    /**
     * The progress bar is not touched here. The top container goes through hidePanel and so also
     * clears bit 1.
     */
    override fun hide(animate: Boolean) {
        background = null

        hidePrevNextButtons(animate)
        hideCentralButton(animate)
        bottomPanel?.let { hidePanel(it, animate) }
        topButtonContainer?.let { hidePanel(it, animate) }
    }

    /**
     * Unlike show, this leaves the central button and top container alone; hiding is scheduled
     * unless visibilityTime is 0.
     */
    override fun showPanelWithProgressBarWithTimeout() {
        showProgressBar()
        showPrevNextButtons()
        bottomPanel?.let { showPanel(it) }
        scheduleHiding()
    }

    /**
     * The stored state 1 lets later resizes redraw the pause icon; the helper variant matches the
     * current screen state.
     */
    override fun switchToPauseButton() {
        centralButtonState = 1
        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_LANDSCAPE -> {
                centralButton?.let {
                    with(ControlPanelResizeHelper) { it.switchToPauseButtonForFullscreen() }
                }
            }
            ScreenState.FULLSCREEN_PORTRAIT -> {
                centralButton?.let {
                    with(ControlPanelResizeHelper) { it.switchToPauseButtonForFullscreenPortrait() }
                }
            }
            else -> {
                centralButton?.let {
                    with(ControlPanelResizeHelper) { it.switchToPauseButtonForUsualScreen() }
                }
            }
        }
    }

    override fun switchToPlayButton() {
        centralButtonState = 0
        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_LANDSCAPE -> {
                centralButton?.let {
                    with(ControlPanelResizeHelper) { it.switchToPlayButtonForFullscreen() }
                }
            }
            ScreenState.FULLSCREEN_PORTRAIT -> {
                centralButton?.let {
                    with(ControlPanelResizeHelper) { it.switchToPlayButtonForFullscreenPortrait() }
                }
            }
            else -> {
                centralButton?.let {
                    with(ControlPanelResizeHelper) { it.switchToPlayButtonForUsualScreen() }
                }
            }
        }
    }

    /**
     * The background is cleared before the helper draws the repeat icon for the screen state.
     */
    override fun switchToRepeatButton() {
        centralButtonState = 2
        centralButton?.background = null
        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_LANDSCAPE -> {
                centralButton?.let {
                    with(ControlPanelResizeHelper) { it.switchToRepeatButtonForFullscreen() }
                }
            }
            ScreenState.FULLSCREEN_PORTRAIT -> {
                centralButton?.let {
                    with(ControlPanelResizeHelper) { it.switchToRepeatButtonForFullscreenPortrait() }
                }
            }
            else -> {
                centralButton?.let {
                    with(ControlPanelResizeHelper) { it.switchToRepeatButtonForUsualScreen() }
                }
            }
        }
    }

    override fun hideBottomPanelExceptSeekBar() {
        // Runs StateHandle's default body for this method.
        super<StateHandle>.hideBottomPanelExceptSeekBar()
    }

    override fun showBottomPanelExceptSeekBar() {
        super<StateHandle>.showBottomPanelExceptSeekBar()
    }

    /**
     * Any value other than VISIBLE, INVISIBLE and -1 included, clears the bit. Example: mask 3
     * with subMask 2 and GONE gives 3 and -3, which is 1.
     */
    private fun updateVisibilityMask(subMask: Int, value: Int) {
        visibilityMask = if (value == View.VISIBLE) {
            visibilityMask or subMask
        } else {
            visibilityMask and subMask.inv()
        }
    }

    /**
     * Updates visibilityMask for a part of the panel and notifies about the change,
     * unless it is the first known value.
     * visibilityMask is used to store current visibility state of the panel.
     * @param value is new visibility of the part, -1 if it is unknown
     */

    private fun setBottomPanelVisibilityListener(value: Int) {
        updateVisibilityMask(bottomPanelMask, value)
        // In init a null bottom panel passes -1, which clears the bit and keeps the field at -1,
        // so the next call also stays silent.
        if (bottomPanelVisibilityListener != -1) {
            notifyVisibility()
        }

        bottomPanelVisibilityListener = value
    }

    /**
     * Seeded from the central button's visibility in init, so its first real change already
     * notifies.
     */
    private fun setCentralButtonVisibilityListener(value: Int) {
        updateVisibilityMask(centralButtonMask, value)
        if (centralButtonVisibilityListener != -1) {
            notifyVisibility()
        }

        centralButtonVisibilityListener = value
    }

    /**
     * Never seeded in init, so the first show or hide of the prev/next buttons updates the bit
     * without notifying.
     */
    private fun setPrevNextButtonsVisibilityListener(value: Int) {
        updateVisibilityMask(prevNextButtonsMask, value)
        if (prevNextButtonsVisibilityListener != -1) {
            notifyVisibility()
        }

        prevNextButtonsVisibilityListener = value
    }

    private val checkVisibility: Boolean
        get() = !isSeekHide

    /**
     * The order matters: layout binding before population, population before the id lookups, and
     * the lookups before tinting and removals.
     */
    protected open fun init(
        hasPipButton: Boolean,
        hasQualityButton: Boolean,
        hasSubtitleButton: Boolean
    ) {
        bindLayout()
        populateTopContainer()
        populateBottomContainer()
        scaleImage = findViewById(R.id.uma_scale_button)
        subtitleImage = findViewById(R.id.uma_subtitles_button)
        qualityImage = findViewById(R.id.uma_settings_button)
        pipImage = findViewById(R.id.uma_pip_button)
        fullscreenImage = findViewById(R.id.uma_fullscreen_button)

        tintWithPaintableElements()
        blurBackground()
        progressBar?.tint(Color.WHITE)

        // Seeds bits 1 and 2 from the layout's starting visibility, or -1 when the view is absent.
        setBottomPanelVisibilityListener(bottomPanel?.visibility ?: -1)
        setCentralButtonVisibilityListener(centralButton?.visibility ?: -1)
        // removeViewInLayout only removes from bottomContainer, so a button that an element order
        // put in the top container stays there.
        if (!hasPipButton) bottomContainer?.removeViewInLayout(pipImage)
        if (!hasQualityButton) bottomContainer?.removeViewInLayout(qualityImage)
        if (!hasSubtitleButton) bottomContainer?.removeViewInLayout(subtitleImage)
        setSmoothEffectCentralButton()
        updateViews()
        // Unlike the other buttons, the fullscreen button is removed from whichever parent holds
        // it.
        if (!isFullscreenEnabled) {
            (fullscreenImage?.parent as? ViewGroup)?.let {
                fullscreenImage?.let { it1 ->
                    it.removeView(it1)
                }
            }
        }
    }

    private fun updateViews() {
        // Runs at init, on configuration change and on events READY, FULLSCREEN_ON and FULLSCREEN_OFF; the size set follows
        // the resolved screen state.
        isFullscreen = ScreenStateResolver.isFL
        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_LANDSCAPE -> setViewsSizeForFullscreen()
            ScreenState.FULLSCREEN_PORTRAIT -> setViewsSizeForFullscreenPortrait()
            else -> setViewsSizeForUsualScreen()
        }
    }

    /**
     * Re-sizes the views for the resolved screen state after each configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateViews()
    }

    /**
     * setSmoothEffectCentralButton runs again here so the touch area matches the new screen state.
     */
    private fun setViewsSizeForUsualScreen() {
        progressBar?.let {
            with(ControlPanelResizeHelper) { it.updateForUsualScreen(optionColor, paintableElements) }
        }
        bottomGuide?.setGuidelineEnd(
            resources.getDimensionPixelSize(R.dimen.uma_control_panel_bottom_guide_margin))
        centralButton?.let {
            with(ControlPanelResizeHelper) { it.updateCentralViewForUsualScreen(centralButtonState) }
        }
        setSmoothEffectCentralButton()
        prevNextButtons?.layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_prev_next_layout_width)
        prevButton?.let {
            with(ControlPanelResizeHelper) { it.updatePrevImageForUsualScreen() }
        }
        nextButton?.let {
            with(ControlPanelResizeHelper) { it.updateNextImageForUsualScreen() }
        }
        fullscreenImage?.let {
            with(ControlPanelResizeHelper) { it.updateFullScreenImageForUsualScreen() }
        }
        bottomContainer?.let {
            with(ControlPanelResizeHelper) { it.updateButtonContainerForUsualScreen() }
        }
        topButtonContainer?.let {
            with(ControlPanelResizeHelper) { it.updateButtonContainerForUsualScreen() }
        }
    }

    /**
     * The dimension is halved and used for both arguments of scaleSmoothEffectPlayPause.
     */
    private fun setSmoothEffectCentralButton() {
        val size = resources.getDimensionPixelSize(
            when (ScreenStateResolver.screenState) {
                ScreenState.FULLSCREEN_LANDSCAPE -> {
                    R.dimen.uma_play_pause_button_ext_touch_fullscreen
                }
                ScreenState.FULLSCREEN_PORTRAIT -> {
                    R.dimen.uma_play_pause_button_ext_touch_fullscreen_portrait
                }
                else -> {
                    R.dimen.uma_play_pause_button_ext_touch
                }
            }
        ) / 2

        // On touch down and on return to default the icon is redrawn from isPlaying, a null value
        // counting as not playing; a click is passed to state.onCentralButtonClick.
        centralButton?.scaleSmoothEffectPlayPause(
            size,
            size,
            onTouchDown = {
                if (playerController.isPlaying == true) {
                    switchToPauseButton()
                } else {
                    switchToPlayButton()
                }
            },
            onClick = {
                onCentralButtonClick()
            },
            onTouchToDefault = {
                if (playerController.isPlaying == true) {
                    switchToPauseButton()
                } else {
                    switchToPlayButton()
                }
            }
        )
    }

    /**
     * In the landscape state, a portrait orientation still gives the fullscreen button its
     * usual-screen look.
     */
    private fun setViewsSizeForFullscreen() {
        bottomGuide?.setGuidelineEnd( resources.getDimensionPixelSize(
            R.dimen.uma_control_panel_bottom_guide_margin_fullscreen
        ))
        progressBar?.let {
            with(ControlPanelResizeHelper) { it.updateForFullscreen(optionColor, paintableElements) }
        }
        centralButton?.let {
            with(ControlPanelResizeHelper) { it.updateCentralViewForFullscreen(centralButtonState) }
        }
        setSmoothEffectCentralButton()
        prevNextButtons?.layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_prev_next_layout_width_fullscreen_mode)
        prevButton?.let {
            with(ControlPanelResizeHelper) { it.updatePrevImageForFullscreen() }
        }
        nextButton?.let {
            with(ControlPanelResizeHelper) { it.updateNextImageForFullscreen() }
        }
        if (ScreenStateResolver.isPortrait) {
            fullscreenImage?.let {
                with(ControlPanelResizeHelper) { it.updateFullScreenImageForUsualScreen() }
            }
        } else {
            fullscreenImage?.let {
                with(ControlPanelResizeHelper) { it.updateFullscreenImageForFullscreen() }
            }
        }
        bottomContainer?.let {
            with(ControlPanelResizeHelper) { it.updateButtonContainerForFullscreen() }
        }
        topButtonContainer?.let {
            with(ControlPanelResizeHelper) { it.updateButtonContainerForFullscreen() }
        }
    }

    /**
     * The fullscreen button always gets its fullscreen look here, unlike the landscape case.
     */
    private fun setViewsSizeForFullscreenPortrait() {
        progressBar?.let {
            with(ControlPanelResizeHelper) { it.updateForFullscreenPortrait(optionColor, paintableElements) }
        }
        bottomGuide?.setGuidelineEnd( resources.getDimensionPixelSize(
            R.dimen.uma_control_panel_bottom_guide_margin_fullscreen_portrait
        ))
        centralButton?.let {
            with(ControlPanelResizeHelper) { it.updateCentralViewForFullscreenPortrait(centralButtonState) }
        }
        setSmoothEffectCentralButton()
        prevNextButtons?.layoutParams?.width =
            resources.getDimensionPixelSize(R.dimen.uma_prev_next_layout_width_fullscreen_portrait)
        prevButton?.let {
            with(ControlPanelResizeHelper) { it.updatePrevImageForFullscreenPortrait() }
        }
        nextButton?.let {
            with(ControlPanelResizeHelper) { it.updateNextImageForFullscreenPortrait() }
        }
        fullscreenImage?.let {
            with(ControlPanelResizeHelper) { it.updateFullscreenImageForFullscreen() }
        }
        bottomContainer?.let {
            with(ControlPanelResizeHelper) { it.updateButtonContainerForFullscreenPortrait() }
        }
        topButtonContainer?.let {
            with(ControlPanelResizeHelper) { it.updateButtonContainerForFullscreenPortrait() }
        }
    }

    private fun notifyVisibility() {
        // Reports VISIBLE_CONTROLS while any tracked part is visible and INVISIBLE_CONTROLS only when all bits are clear.
        // It fires on every tracked change after seeding, even if the overall result is unchanged.
        val resultValue = if (visibilityMask != 0) ComponentEvents.VISIBLE_CONTROLS else ComponentEvents.INVISIBLE_CONTROLS
        componentEventManager?.notify(resultValue)
    }

    /**
     * Provides click events from components to this view.
     *
     */
    override fun onClick(view: View?) {
        // A null view returns without notifying. Any other id, even one not listed, still sends
        // USER_INTERACT_WITH_PANEL.
        when (view?.id ?: return) {
            R.id.uma_scale_button -> onScaleButtonPressed()
            // The prev button passes true, the next button false.
            R.id.uma_prev_button -> onVideoSwitchButtonPressed(true)
            R.id.uma_next_button -> onVideoSwitchButtonPressed(false)
            R.id.uma_subtitles_button -> onSubtitleButtonPressed()
            R.id.uma_settings_button -> onQualityButtonPressed()
            R.id.uma_pip_button -> onPipButtonPressed()
            R.id.uma_fullscreen_button -> onFullscreenChanged()
        }
        componentEventManager?.notify(ComponentEvents.USER_INTERACT_WITH_PANEL)
    }

    /**
     * Process coming events inside control panel.
     *
     */
    override fun onEvent(event: Int, data: EventBundle?) {
        // Captured before any change, so events FULLSCREEN_ON and FULLSCREEN_OFF can fall back to the state in force when
        // the event arrived.
        val currentScreenState = ScreenStateResolver.screenState
        themeDelegate.onEvent(event, data)

        // Only the four lifecycle events overwrite lastLifeCycleEvent; other events leave it as it
        // was.
        if (lifeCycleEvents.contains(event)) lastLifeCycleEvent = event

        when (event) {
            // Ends the opaque start-up overlay, then re-sizes and repaints the option buttons and
            // progress bar with the current optionColor.
            UmaPlayerEvents.READY -> {
                initialOverlay = false
                updateViews()
                tintWithPaintableElements()
            }
            ComponentEvents.VIDEO_SWITCH_BUTTON_IDS_FETCHED -> {
                onVideoSwitchIdsFetched(data)
            }
            // Single taps reach isTapProcessed even while initialOverlay is true, unlike double
            // taps.
            ComponentEvents.ON_SINGLE_TAP_SCREEN -> {
                // A processed tap is consumed: SEEKING_TAP_ANIMATION_START is sent and the return skips state.onEvent.
                if (isTapProcessed(
                        tapCount = 1,
                        data = data
                    )
                ) {
                    componentEventManager?.notify(ComponentEvents.SEEKING_TAP_ANIMATION_START)
                    return
                }
            }
            ComponentEvents.ON_DOUBLE_TAP_SCREEN -> {
                if (!initialOverlay && isTapProcessed(
                        tapCount = 2,
                        data = data
                    )
                ) {
                    componentEventManager?.notify(ComponentEvents.SEEKING_TAP_ANIMATION_START)
                    return
                }
            }
            // In portrait the state becomes FULLSCREEN_PORTRAIT; otherwise the state captured on
            // entry is written back, then the result is broadcast and the views re-sized.
            UmaPlayerEvents.FULLSCREEN_ON -> {
                ScreenStateResolver.screenState =
                    if (ScreenStateResolver.isPortrait) ScreenState.FULLSCREEN_PORTRAIT else currentScreenState
                eventManager.notify(ScreenStateResolver.asEvent())
                updateViews()
            }
            // Only a FULLSCREEN_PORTRAIT state is mapped to PORTRAIT here; any other keeps the
            // captured state.
            UmaPlayerEvents.FULLSCREEN_OFF -> {
                ScreenStateResolver.screenState =
                    if (ScreenStateResolver.isFP) ScreenState.PORTRAIT else currentScreenState
                eventManager.notify(ScreenStateResolver.asEvent())
                updateViews()
            }
            // The data carries SCALE_ZOOM, so only the icon changes and no press is sent.
            ComponentEvents.ON_VIDEO_SCALE -> onScaleButtonPressed(data)
        }
        // Every event not consumed by a processed tap reaches the state, READY and the fullscreen
        // events included.
        state.onEvent(event, data)
    }

    private fun onVideoSwitchIdsFetched(data: EventBundle?) {
        // Null data leaves the buttons unchanged. A missing or non-Boolean value at key PREV or NEXT
        // counts as disabled.
        val videoSwitchIds = data ?: return
        val isSwitchPrevEnable = (videoSwitchIds[11] as? Boolean) == true
        val isSwitchNextEnable = (videoSwitchIds[12] as? Boolean) == true
        toggleButton(
            isPrev = true,
            isEnabled = isSwitchPrevEnable
        )
        toggleButton(
            isPrev = false,
            isEnabled = isSwitchNextEnable
        )
        // Both buttons are shown when at least one is enabled. Example: key 11 true and key 12
        // missing gives prev at alpha 1, next disabled at 0.6, both visible; with neither enabled
        // their visibility is left unchanged.
        if (isSwitchPrevEnable || isSwitchNextEnable) {
            prevButton?.visibility = View.VISIBLE
            nextButton?.visibility = View.VISIBLE
            prevButton?.setOnClickListener(this)
            nextButton?.setOnClickListener(this)
        }
    }

    /**
     * The disabled alpha, 0.6, lets a disabled button stay on screen.
     */
    private fun toggleButton(isPrev: Boolean, isEnabled: Boolean) {
        val button = if (isPrev) prevButton else nextButton
        button?.isEnabled = isEnabled
        button?.alpha = if (isEnabled) ENABLED_STATE_ALPHA else DISABLED_STATE_ALPHA
    }

    private fun onFullscreenChanged() {
        // Does nothing when fullscreen is disabled; otherwise it sends ON_FULLSCREEN_PRESSED with key FULLSCREEN_INITIATOR set to 0.
        if (isFullscreenEnabled) {
            val bundle = EventBundle()
            bundle.put(EventBundleExtras.FULLSCREEN_INITIATOR, 0)
            componentEventManager?.notify(ComponentEvents.ON_FULLSCREEN_PRESSED, bundle)
        }
    }

    /**
     * Hides the panel with hide's default argument right after the request.
     */
    private fun onQualityButtonPressed() {
        componentEventManager?.notify(ComponentEvents.QUALITY_BUTTON_PRESSED)
        hide()
    }

    /**
     * Updates the scale icon. Without a scale value in [data] the press comes from the button
     * and the scale change is requested.
     */
    private fun onScaleButtonPressed(data: EventBundle? = null) {
        // With a Boolean at SCALE_ZOOM the icon follows it and nothing is requested. Otherwise the
        // icon follows scaledImage and ON_SCALE_BUTTON_PRESSED is sent.
        val isScaled = data?.get(EventBundleExtras.SCALE_ZOOM) as? Boolean
        // Example: a press from the button with scaledImage false shows uma_ic_scale_on and sends
        // ON_SCALE_BUTTON_PRESSED; an event with SCALE_ZOOM true shows uma_ic_scale_off and sends
        // nothing.
        val scaled = isScaled ?: scaledImage
        scaleImage?.setColoredImage(
            if (scaled) R.drawable.uma_ic_scale_off else R.drawable.uma_ic_scale_on
        )
        if (isScaled == null) {
            componentEventManager?.notify(ComponentEvents.ON_SCALE_BUTTON_PRESSED)
        }
    }

    private fun onSubtitleButtonPressed() {
        componentEventManager?.notify(ComponentEvents.SUBTITLE_BUTTON_PRESSED)
        hide()
    }

    private fun onVideoSwitchButtonPressed(isPrev: Boolean) {
        // The panel unsubscribes from component events before requesting the switch. Keys PREV and
        // 12 match those read in onVideoSwitchIdsFetched.
        componentEventManager?.unsubscribe(this)
        val bundle = EventBundle()
        // Only the key for the pressed direction is written, and it is always true.
        bundle.put(if (isPrev) 11 else 12, true)
        componentEventManager?.notify(ComponentEvents.VIDEO_SWITCH_BUTTON_PRESSED, bundle)
    }

    /**
     * Sends PIP_SHOW_REQ and leaves the panel as it is.
     */
    private fun onPipButtonPressed() {
        componentEventManager?.notify(ComponentEvents.PIP_SHOW_REQ)
    }

    override fun tint(optionColor: Int) {
        // Only stores the colour; it reaches the views on the next resize or
        // tintWithPaintableElements, such as event READY or a configuration change.
        this.optionColor = optionColor
    }

    /**
     * The four option buttons share the colour from getWidgetColor(1); the progress bar gets the
     * one from getWidgetColor(8388608); the scale button is not tinted here.
     */
    private fun tintWithPaintableElements() {
        val color = getWidgetColor(1)
        qualityImage?.tint(color)
        subtitleImage?.tint(color)
        fullscreenImage?.tint(color)
        pipImage?.tint(color)

        val progressColor = getWidgetColor(8388608)
        progressBar?.tint(progressColor)
    }

    @ColorInt
    protected fun getWidgetColor(paintableElement: Int): Int {
        return ControlPanelResizeHelper.getWidgetColor(optionColor, paintableElement, paintableElements)
    }

    protected fun stopHiding() {
        // The null token removes every pending callback and message on uiHandler, not only the
        // hide.
        uiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Restarts the timer: with the default 2500 ms, the panel hides 2.5 seconds after the last
     * call.
     */
    override fun scheduleHiding() {
        if (visibilityTime == 0L) return
        stopHiding()
        uiHandler.postDelayed({ hide() }, visibilityTime)
    }

    /**
     * The progress bar is hidden first; every other part still checks isSeekHide itself.
     */
    private fun show() {
        hideProgressBar()
        showCentralButton()
        showPrevNextButtons()
        bottomPanel?.let { showPanel(it) }
        topButtonContainer?.let { showPanel(it) }
    }

    /**
     * A null or empty configured order falls back to the default; ids that getElementView does not
     * know give null and are skipped, and each added view gets this panel as its click listener.
     */
    private fun populateBottomContainer() {
        val elementOrder = elementOrder?.bottomPanelElements ?: emptyArray()
        val order = if (elementOrder.isNotEmpty()) elementOrder else defaultElementOrder.bottomPanelElements
        for (element in order) {
            getElementView(element)?.let {
                bottomContainer?.addView(it)
                it.setOnClickListener(this)
            }
        }
    }

    /**
     * Same fallback and listener rules as populateBottomContainer, for the top container.
     */
    private fun populateTopContainer() {
        val elementOrder = elementOrder?.topPanelElements ?: emptyArray()
        val order = if (elementOrder.isNotEmpty()) elementOrder else defaultElementOrder.topPanelElements
        for (element in order) {
            getElementView(element)?.let {
                topButtonContainer?.addView(it)
                it.setOnClickListener(this)
            }
        }
    }

    /**
     * Each call creates a new view; the id set here is the one onClick and the init lookups match
     * on.
     */
    private fun getElementView(element: Int): View? {
        return when (element) {
            // settings (quality) button
            4 -> UmaSettingsImageView(context).apply {
                id = R.id.uma_settings_button
                layoutParams = LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.uma_quality_image_width_outer),
                    resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)
                ).apply {
                    marginEnd =
                        resources.getDimensionPixelSize(R.dimen.uma_bottom_image_margin)
                    marginStart =
                        resources.getDimensionPixelSize(R.dimen.uma_bottom_image_margin)
                }
            }
            // pip button
            2 -> UmaPipImageView(context).apply {
                id = R.id.uma_pip_button
                layoutParams = LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.uma_pip_image_width_outer),
                    resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)
                ).apply {
                    marginEnd =
                        resources.getDimensionPixelSize(R.dimen.uma_bottom_image_margin)
                    marginStart =
                        resources.getDimensionPixelSize(R.dimen.uma_bottom_image_margin)
                }
            }
            // scale button
            32 -> UmaScaleImageView(context).apply {
                id = R.id.uma_scale_button
                layoutParams = LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.uma_scale_image_width_outer),
                    resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)
                ).apply {
                    marginEnd =
                        resources.getDimensionPixelSize(R.dimen.uma_bottom_image_margin)
                    marginStart =
                        resources.getDimensionPixelSize(R.dimen.uma_bottom_image_margin)
                }
            }
            // subtitles button
            16 -> UmaSubtitlesImageView(context).apply {
                // The subtitles button starts GONE; nothing in this class makes it visible.
                id = R.id.uma_subtitles_button
                layoutParams = LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.uma_subtitle_image_width_outer),
                    resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)
                ).apply {
                    marginEnd =
                        resources.getDimensionPixelSize(R.dimen.uma_bottom_image_margin)
                    marginStart =
                        resources.getDimensionPixelSize(R.dimen.uma_bottom_image_margin)
                }
                visibility = GONE
            }
            // fullscreen button
            8 -> UmaFullscreenImageView(context).apply {
                // The fullscreen button gets only an end margin, unlike the other buttons.
                id = R.id.uma_fullscreen_button
                layoutParams = LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.uma_fullscreen_width_outer),
                    resources.getDimensionPixelSize(R.dimen.uma_bottom_image_height_outer)
                ).apply {
                    marginEnd =
                        resources.getDimensionPixelSize(R.dimen.uma_bottom_image_margin)
                }
            }
            else -> null
        }
    }

    companion object {
        private const val ENABLED_STATE_ALPHA = 1.0f
        private const val DISABLED_STATE_ALPHA = 0.6f
        /**
         * showPanel and hidePanel compare a panel's alpha exactly with these values.
         */
        private const val ALPHA_INVISIBLE = 0.0f
        private const val ALPHA_VISIBLE = 1.0f
        const val TOUCH_SCALE_THRESHOLD = 150.0
    }
}
