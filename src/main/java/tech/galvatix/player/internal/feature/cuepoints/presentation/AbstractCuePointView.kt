/*
 * Base FrameLayout for a cue-point overlay, whose subclasses supply show and parseCuePointData.
 * onEvent turns player and component events into boolean flags for advert, seeking tap,
 * picture-in-picture, an open caption or quality menu, and cue-point time. It then either hides
 * the view or re-checks through showIfCuePoint. showIfCuePoint calls show only when a cue point is
 * due and nothing blocks it, and the isShowProcessActive latch stops repeat calls until a hide or
 * a layout change clears it.
 */
package tech.galvatix.player.internal.feature.cuepoints.presentation

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * Base class for CuePoint component.
 */
internal abstract class AbstractCuePointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VisualComponent, PlayerEventListener, InternalPlayerEventListener {

    /**
     * Resource id supplied by each subclass; this class never reads it.
     */
    protected abstract val layout: Int

    /**
     * Codes handled in onEvent: CONTENT_LOADED passes data to parseCuePointData, FULLSCREEN_ON and FULLSCREEN_OFF redo the layout with
     * fullscreen true and false.
     */
    override val playerEvents: IntArray = intArrayOf(
        UmaPlayerEvents.CONTENT_LOADED,
        UmaPlayerEvents.FULLSCREEN_ON,
        UmaPlayerEvents.FULLSCREEN_OFF
    )

    /**
     * Every code listed here has its own branch in onEvent.
     */
    override val componentEvents: IntArray = intArrayOf(
        ComponentEvents.ON_DESTROY_VIEW,
        ComponentEvents.CAPTIONS_CUE_POINT,
        ComponentEvents.CAPTIONS_CUE_POINT_NOT_TIME,
        ComponentEvents.START_TRACKING_TOUCH,
        ComponentEvents.STOP_TRACKING_TOUCH,
        ComponentEvents.ON_PIP_MODE_CHANGED,
        ComponentEvents.SHOW_ADVERT_SURFACE,
        ComponentEvents.HIDE_ADVERT_SURFACE,
        ComponentEvents.MIDROLL_STOP_SHOW,
        ComponentEvents.SEEKING_TAP_ANIMATION_START,
        ComponentEvents.SEEKING_TAP_ANIMATION_END,
        ComponentEvents.QUALITY_BUTTON_PRESSED,
        ComponentEvents.SUBTITLE_BUTTON_PRESSED,
        ComponentEvents.MENU_HIDDEN_DUE_TO_ITEM_SELECTION,
        ComponentEvents.RIGHT_PANEL_CLOSE,
        ComponentEvents.REPEAT_BUTTON_PRESSED,
        ComponentEvents.VIDEO_SWITCH_BUTTON_PRESSED
    )

    /**
     * Every flag except isCuePointTime blocks showing while it is true; this class never sets
     * isTvSeekChangeProcess and only reads it.
     */
    protected var isAdvert = false
    protected var isSeekingTapProcess = false
    protected var isTvSeekChangeProcess = false
    protected var isPipMode = false
    protected var isCaptionOrQualityOpen = false
    protected var isCuePointTime = false
    /**
     * Latch meaning show has already been called for the current showable state.
     */
    protected var isShowProcessActive = false

    protected abstract fun show()

    protected abstract fun parseCuePointData(data: EventBundle?)

    /**
     * Leaving PiP only clears the flag and does not re-show; a later cue-point, menu, advert or
     * touch event has to trigger the re-check.
     */
    private fun onPipModeChanged(isPip: Boolean) {
        isPipMode = isPip
        if (isPipMode) {
            hideCuePointView()
        }
    }

    /**
     * Checks all component conditions and starts processing to show
     */
    private fun showIfCuePoint() {
        // Example: if a cue point is due but a quality menu is open, the else branch runs; when
        // RIGHT_PANEL_CLOSE arrives, the check passes and show is called once.
        if (isCuePointTime &&
            !isCaptionOrQualityOpen &&
            !isPipMode &&
            !isSeekingTapProcess &&
            !isTvSeekChangeProcess &&
            !isAdvert
        ) {
            if (!isShowProcessActive) {
                isShowProcessActive = true
                show()
            }
        } else {
            // Clearing the latch lets show run again as soon as every condition holds.
            isShowProcessActive = false
        }
    }

    /**
     * Resets the latch as well as hiding, so the next passing check calls show again.
     */
    protected fun hideCuePointView() {
        isShowProcessActive = false
        visibility = GONE
    }

    /**
     * Clearing the latch before the re-check forces show to run again if a cue point is still
     * showable, so a subclass overriding this can rebuild for the new mode.
     */
    open fun changeLayoutForCurrentMode(isFullscreen: Boolean = false) {
        // isFullscreen might be used in successors
        isShowProcessActive = false
        showIfCuePoint()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Uses the default isFullscreen of false.
        changeLayoutForCurrentMode()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            ComponentEvents.ON_PIP_MODE_CHANGED -> {
                // A missing or non-Boolean PIP_MODE extra counts as leaving PiP.
                val isPipMode = data?.get(EventBundleExtras.PIP_MODE) as? Boolean
                onPipModeChanged(isPipMode == true)
            }
            UmaPlayerEvents.CONTENT_LOADED -> parseCuePointData(data)
            ComponentEvents.CAPTIONS_CUE_POINT -> {
                isCuePointTime = true
                showIfCuePoint()
            }
            ComponentEvents.CAPTIONS_CUE_POINT_NOT_TIME -> {
                isCuePointTime = false
                hideCuePointView()
            }
            ComponentEvents.QUALITY_BUTTON_PRESSED, ComponentEvents.SUBTITLE_BUTTON_PRESSED -> {
                isCaptionOrQualityOpen = true
                hideCuePointView()
            }
            ComponentEvents.MENU_HIDDEN_DUE_TO_ITEM_SELECTION, ComponentEvents.RIGHT_PANEL_CLOSE -> {
                isCaptionOrQualityOpen = false
                showIfCuePoint()
            }
            ComponentEvents.SHOW_ADVERT_SURFACE -> {
                hideCuePointView()
                isAdvert = true
            }
            // The end of a midroll clears the advert state just as hiding the advert surface does.
            ComponentEvents.HIDE_ADVERT_SURFACE, ComponentEvents.MIDROLL_STOP_SHOW -> {
                isAdvert = false
                showIfCuePoint()
            }
            ComponentEvents.SEEKING_TAP_ANIMATION_START -> {
                isSeekingTapProcess = true
                hideCuePointView()
            }
            ComponentEvents.SEEKING_TAP_ANIMATION_END -> {
                isSeekingTapProcess = false
                showIfCuePoint()
            }
            // These hide without setting a flag, so any later re-check, such as
            // STOP_TRACKING_TOUCH, can show the view again.
            ComponentEvents.VIDEO_SWITCH_BUTTON_PRESSED, ComponentEvents.START_TRACKING_TOUCH, ComponentEvents.REPEAT_BUTTON_PRESSED -> hideCuePointView()
            ComponentEvents.STOP_TRACKING_TOUCH -> showIfCuePoint()
            UmaPlayerEvents.FULLSCREEN_ON -> changeLayoutForCurrentMode(true)
            UmaPlayerEvents.FULLSCREEN_OFF -> changeLayoutForCurrentMode(false)
            // If rootView is not a ViewGroup, the cast yields null and nothing is removed.
            ComponentEvents.ON_DESTROY_VIEW -> (rootView as? ViewGroup)?.removeView(this)
        }
    }
}
