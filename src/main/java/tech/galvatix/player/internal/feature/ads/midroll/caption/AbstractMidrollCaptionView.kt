package tech.galvatix.player.internal.feature.ads.midroll.caption

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Shows a caption before a midroll advertisement.
 */
internal abstract class AbstractMidrollCaptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PlayerEventListener, InternalPlayerEventListener, VisualComponent {

    /**
     * Only isMidrollTime gates showing; the other flags are read by subclasses while the countdown
     * runs.
     */
    protected var isMidrollTime: Boolean = false
    protected var isMidrollOverlapped: Boolean = false
    protected var isPause: Boolean = false
    protected var isFullScreenMode: Boolean = false

    protected abstract val captionLayout: Int
    protected abstract fun parceData(data: EventBundle?)

    protected abstract fun showCaptionsWithTimeDuration(isTVContent: Boolean = true)
    /**
     * Every state change re-checks through here. It only ever shows the caption, so clearing
     * isMidrollTime first makes the call a no-op, and the view is not hidden by it.
     */
    private fun showMidrollIfTime() {
        if (isMidrollTime) {
            showCaptionsWithTimeDuration()
        }
    }

    /**
     * Hiding leaves isMidrollTime as it is, so a later resume, overlap end or layout change shows
     * the caption again.
     */
    protected fun hideMidrollView() {
        visibility = GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After a rotation the caption is rebuilt, re-inflating the layout, if a midroll is still
        // pending.
        changeLayoutForCurrentMode()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            4 -> parceData(data)
            27 -> changeLayoutForCurrentMode()
            28 -> changeLayoutForCurrentMode()
            10036 -> {
                isMidrollTime = false
                showMidrollIfTime()
            }
            10056 -> {
                isMidrollTime = true
                showMidrollIfTime()
            }
            10047 -> hideMidrollView()
            10048 -> {
                isMidrollTime = false
                showMidrollIfTime()
            }
            10035 -> hideMidrollView()
            // A missing or non-Boolean value counts as not PiP. Leaving PiP does not re-show the
            // caption here.
            10007 -> onPipModeChanged(data?.get(4) as? Boolean == true)
            10022 -> {
                // The overlap flag is set before hiding so a running countdown keeps the text
                // GONE.
                isMidrollOverlapped = true
                hideMidrollView()
            }
            10034 -> {
                isMidrollOverlapped = true
                hideMidrollView()
            }
            11 -> {
                isPause = false
                showMidrollIfTime()
            }
            // Pausing only sets the flag: the caption stays and the countdown stops scheduling
            // ticks until 11 arrives.
            12 -> isPause = true
            10040 -> {
                isMidrollOverlapped = false
                showMidrollIfTime()
            }

            10050 -> {
                isMidrollOverlapped = false
                showMidrollIfTime()
            }

            10061 -> {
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

    override val playerEvents: IntArray get() = intArrayOf(
        11,
        12,
        4,
        27,
        28
    )

    override val componentEvents: IntArray get() = intArrayOf(
        10056,
        10027,
        10047,
        10048,
        10035,
        10036,
        10007,
        10022,
        10040,
        10050,
        10034,
        10061
    )

    override val frameLayoutParams: LayoutParams get() {
        return LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    companion object {
        /**
         * DURATION_TIME_SEC is the countdown length in seconds. SHOW_TIME_CAPTION is the same
         * length in milliseconds (3 × 1000).
         */
        const val SHOW_TIME_CAPTION = 3000L
        const val ONE_SEC = 1000L
        const val DURATION_TIME_SEC = 3
    }
}
