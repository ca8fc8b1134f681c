/*
 * Keeps a pre-midroll caption in step with player and control events. onEvent updates the flags
 * below and then either hides the view by setting it GONE or asks showMidrollIfTime to redraw it.
 * The caption is drawn only through showCaptionsWithTimeDuration, which a subclass supplies, and
 * only while isMidrollTime is true, so MIDROLL_CAPTION_SHOW must arrive before any other event can
 * bring it back. Panels that cover the caption set isMidrollOverlapped for the subclass to read,
 * and CONTENT_LOADED data reaches subclasses through parceData.
 */
package tech.galvatix.player.internal.feature.ads.midroll.caption

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * Shows a caption before a midroll advertisement.
 */
internal abstract class AbstractMidrollCaptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlayerEventListener, InternalPlayerEventListener, VisualComponent {

    /**
     * In this class it is set true only by MIDROLL_CAPTION_SHOW; the other events that touch it
     * clear it, after which showMidrollIfTime draws nothing.
     */
    protected var isMidrollTime: Boolean = false
    /**
     * True while the quality or subtitle menu covers the caption; it is cleared when the menu
     * hides after a selection, the right panel closes or the audio track changes, and subclasses
     * read it to hide the caption text.
     */
    protected var isMidrollOverlapped: Boolean = false
    /**
     * PAUSE only records this flag, while PLAY clears it and redraws the caption if a midroll is
     * pending.
     */
    protected var isPause: Boolean = false
    protected var isFullScreenMode: Boolean = false

    protected abstract val captionLayout: Int
    protected abstract fun parceData(data: EventBundle?)

    /**
     * showMidrollIfTime calls this with the default isTVContent of true, and overrides inherit
     * that default.
     */
    protected abstract fun showCaptionsWithTimeDuration(isTVContent: Boolean = true)
    private fun showMidrollIfTime() {
        if (isMidrollTime) {
            showCaptionsWithTimeDuration()
        }
    }

    /**
     * Only hides the view and leaves isMidrollTime as it is, so a later PLAY, panel close or
     * layout change can show the caption again.
     */
    protected fun hideMidrollView() {
        visibility = GONE
    }

    /**
     * A rotation or other configuration change redraws the caption along the same path as the
     * fullscreen events.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changeLayoutForCurrentMode()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.CONTENT_LOADED -> parceData(data)
            UmaPlayerEvents.FULLSCREEN_ON -> changeLayoutForCurrentMode()
            UmaPlayerEvents.FULLSCREEN_OFF -> changeLayoutForCurrentMode()
            // START_TRACKING_TOUCH hides the caption; here the flag is cleared before the check,
            // so the hidden caption is not redrawn when the touch ends.
            ComponentEvents.STOP_TRACKING_TOUCH -> {
                isMidrollTime = false
                showMidrollIfTime()
            }
            ComponentEvents.MIDROLL_CAPTION_SHOW -> {
                isMidrollTime = true
                showMidrollIfTime()
            }
            ComponentEvents.SEEKING_TAP_ANIMATION_START -> hideMidrollView()
            ComponentEvents.SEEKING_TAP_ANIMATION_END -> {
                isMidrollTime = false
                showMidrollIfTime()
            }
            ComponentEvents.START_TRACKING_TOUCH -> hideMidrollView()
            // Only entering picture-in-picture hides the caption. A missing or non-Boolean
            // PIP_MODE counts as false, and leaving picture-in-picture does nothing.
            ComponentEvents.ON_PIP_MODE_CHANGED -> onPipModeChanged(data?.get(EventBundleExtras.PIP_MODE) as? Boolean == true)
            ComponentEvents.QUALITY_BUTTON_PRESSED -> {
                isMidrollOverlapped = true
                hideMidrollView()
            }
            ComponentEvents.SUBTITLE_BUTTON_PRESSED -> {
                isMidrollOverlapped = true
                hideMidrollView()
            }
            UmaPlayerEvents.PLAY -> {
                isPause = false
                showMidrollIfTime()
            }
            UmaPlayerEvents.PAUSE -> isPause = true
            ComponentEvents.MENU_HIDDEN_DUE_TO_ITEM_SELECTION -> {
                isMidrollOverlapped = false
                showMidrollIfTime()
            }

            ComponentEvents.RIGHT_PANEL_CLOSE -> {
                isMidrollOverlapped = false
                showMidrollIfTime()
            }

            ComponentEvents.ON_AUDIO_TRACK_CHANGED -> {
                isMidrollOverlapped = false
                showMidrollIfTime()
            }
        }
    }

    private fun changeLayoutForCurrentMode() {
        showMidrollIfTime()
    }

    private fun onPipModeChanged(isPip: Boolean) {
        if (isPip) {
            hideMidrollView()
        }
    }

    /**
     * Each read of this getter builds a new array of the player events the view subscribes to.
     */
    override val playerEvents: IntArray get() = intArrayOf(
        UmaPlayerEvents.PLAY,
        UmaPlayerEvents.PAUSE,
        UmaPlayerEvents.CONTENT_LOADED,
        UmaPlayerEvents.FULLSCREEN_ON,
        UmaPlayerEvents.FULLSCREEN_OFF
    )

    override val componentEvents: IntArray get() = intArrayOf(
        ComponentEvents.MIDROLL_CAPTION_SHOW,
        ComponentEvents.CAPTIONS_CUE_POINT,
        ComponentEvents.SEEKING_TAP_ANIMATION_START,
        ComponentEvents.SEEKING_TAP_ANIMATION_END,
        ComponentEvents.START_TRACKING_TOUCH,
        ComponentEvents.STOP_TRACKING_TOUCH,
        ComponentEvents.ON_PIP_MODE_CHANGED,
        ComponentEvents.QUALITY_BUTTON_PRESSED,
        ComponentEvents.MENU_HIDDEN_DUE_TO_ITEM_SELECTION,
        ComponentEvents.RIGHT_PANEL_CLOSE,
        ComponentEvents.SUBTITLE_BUTTON_PRESSED,
        ComponentEvents.ON_AUDIO_TRACK_CHANGED
    )

    /**
     * Sizes the caption to its content in both dimensions and builds new LayoutParams on each
     * read.
     */
    override val frameLayoutParams: LayoutParams get() {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * The countdown subclass uses ONE_SEC both as the postDelayed delay in milliseconds and as the
     * divisor that turns elapsed player time into whole seconds; DURATION_TIME_SEC is the length
     * of the countdown.
     */
    companion object {
        const val SHOW_TIME_CAPTION = 3000L
        const val ONE_SEC = 1000L
        const val DURATION_TIME_SEC = 3
    }
}
