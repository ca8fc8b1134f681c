/*
 * Builds the HLS variant of the control panel on top of BaseControlPanel by inflating its own
 * layout and exposing that layout's views through the base class's view getters. Its one extra
 * view is the live image. That image is sized for fullscreen portrait, fullscreen landscape or the
 * usual screen at construction, and again after a configuration change or a fullscreen on/off
 * event. The base init always receives false for the subtitle button. Taps are never claimed here,
 * and the show/hide hooks do nothing.
 */
package tech.galvatix.player.internal.feature.controls

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.Guideline
import tech.galvatix.player.R
import tech.galvatix.player.databinding.UmaControlPanelHlsBinding
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.extension.lazy.bindView
import tech.galvatix.player.internal.core.widget.UmaImageView
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * HLS control panel.
 *
 * See [BaseControlPanel] about more details of parameters and design.
 */
@SuppressLint("ViewConstructor")
internal class ControlPanelHls(
    context: Context,
    endScreen: Int,
    hideTime: Long,
    hasPipButton: Boolean,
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
    playWhenReady: Boolean?,
) : BaseControlPanel(
    context = context,
    hasPipButton = hasPipButton,
    hideTime = hideTime,
    componentEventManager = componentEventManager,
    hasQualityButton = hasQualityButton,
    hasSubtitleButton = hasSubtitleButton,
    isFullscreen = isFullscreen,
    endScreen = endScreen,
    hasBackgroundPlayback = hasBackgroundPlayback,
    paintableElements = paintableElements,
    elementOrder = elementOrder,
    hiddenElements = hiddenElements,
    hasControlPanelOverlay = hasControlPanelOverlay,
    isFullscreenEnabled = isFullscreenEnabled,
    eventManager = eventManager,
    playWhenReady = playWhenReady
) {

    /**
     * Nullable, so every use below is a safe call, and a layout without this view just skips the
     * resizing.
     */
    private val liveImage: ImageView? by bindView(R.id.uma_live_image)

    /** Binding object of control panel's layout. */
    private var binding: UmaControlPanelHlsBinding? = null

    /**
     * Sizes the live image for the screen state current at construction, using the same three-way
     * choice as onFullscreenModeChanged. It also sets the quality image visible.
     */
    init {
        // Any state other than the two fullscreen ones falls through to the usual-screen sizing.
        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_PORTRAIT -> {
                liveImage?.let { with(ControlPanelResizeHelper) { it.updateLiveImageForFullscreenPortrait() } }
            }
            ScreenState.FULLSCREEN_LANDSCAPE -> {
                liveImage?.let { with(ControlPanelResizeHelper) { it.updateLiveImageForFullscreen() } }
            }
            else -> {
                liveImage?.let { with(ControlPanelResizeHelper) { it.updateLiveImageForUsualScreen() } }
            }
        }
        qualityImage?.visibility = VISIBLE
    }

    /**
     * Refreshes the inherited isFullscreen flag from the resolver's isFL before resizing, so the
     * base class's mode matches the state used for the live image.
     */
    private fun onFullscreenModeChanged() {
        isFullscreen = ScreenStateResolver.isFL
        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_PORTRAIT -> {
                liveImage?.let { with(ControlPanelResizeHelper) { it.updateLiveImageForFullscreenPortrait() } }
            }
            ScreenState.FULLSCREEN_LANDSCAPE -> {
                liveImage?.let { with(ControlPanelResizeHelper) { it.updateLiveImageForFullscreen() } }
            }
            else -> {
                liveImage?.let { with(ControlPanelResizeHelper) { it.updateLiveImageForUsualScreen() } }
            }
        }
    }

    /**
     * Always false: this panel handles taps of no count itself.
     */
    override fun isTapProcessed(tapCount: Int, data: EventBundle?) = false

    /**
     * Showing and hiding need no extra work in this variant.
     */
    override fun onShowStarted() = Unit

    override fun onHideStarted() = Unit

    /**
     * The black background is set before inflating. The two-argument inflate attaches the layout
     * to this view as its parent. Binding stays null until this runs, so every getter below
     * returns null before then.
     */
    override fun bindLayout() {
        setBackgroundResource(R.color.uma_black)
        binding = UmaControlPanelHlsBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Each getter reads through the current binding, including the nested center include, so it
     * yields null until bindLayout has run or if any link in the chain is missing.
     */
    override val centralButton: UmaImageView? get() = binding?.umaCenterControlPanelInclude?.umaButtonCenterPlay?.umaCenterPlayImage

    override val bottomContainer: ViewGroup? get() = binding?.umaButtonContainer

    override val topButtonContainer: ViewGroup? get() = binding?.umaButtonContainerTop

    override val bottomPanel: ViewGroup? get() = binding?.umaBottomPanel

    override val bottomGuide: Guideline? get() = binding?.umaBottomGuideline

    override val prevNextButtons: RelativeLayout? get() = binding?.umaCenterControlPanelInclude?.umaPrevNextButtons

    override val nextButton: UmaImageView? get() = binding?.umaCenterControlPanelInclude?.umaNextButton

    override val prevButton: UmaImageView? get() = binding?.umaCenterControlPanelInclude?.umaPrevButton

    override val progressBar: ProgressBar? get() = binding?.umaCenterControlPanelInclude?.umaProgressBar?.umaProgressBar

    /**
     * Ignores the hasSubtitleButton argument and forwards false, so the subtitle setting never
     * reaches the base setup for HLS.
     */
    override fun init(hasPipButton: Boolean, hasQualityButton: Boolean, hasSubtitleButton: Boolean) {
        super.init(hasPipButton, hasQualityButton, false)
    }

    /**
     * Base handling runs first. Then the live image is resized for whatever screen state the
     * resolver reports after the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        onFullscreenModeChanged()
    }

    /**
     * Base handling runs first. Events FULLSCREEN_ON and FULLSCREEN_OFF then resize the live image for the new screen
     * state.
     */
    override fun onEvent(event: Int, data: EventBundle?) {
        super.onEvent(event, data)
        when (event) {
            // Fullscreen enter / exit
            UmaPlayerEvents.FULLSCREEN_ON,
            UmaPlayerEvents.FULLSCREEN_OFF -> onFullscreenModeChanged()
        }
    }
}
