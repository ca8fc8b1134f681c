package tech.galvatix.player.internal.feature.cuepoints.presentation

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle

/**
 * Base class for CuePoint component.
 */
internal abstract class AbstractCuePointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VisualComponent, PlayerEventListener, InternalPlayerEventListener {

    protected abstract val layout: Int

    /**
     * Codes handled in onEvent: 4 passes data to parseCuePointData, 27 and 28 redo the layout with
     * fullscreen true and false.
     */
    override val playerEvents: IntArray = intArrayOf(
        4,
        27,
        28
    )

    /**
     * Each code is handled in onEvent; a code dropped from this list never reaches the handler.
     */
    override val componentEvents: IntArray = intArrayOf(
        10004,
        10027,
        10049,
        10035,
        10036,
        10007,
        10041,
        10042,
        10059,
        10047,
        10048,
        10022,
        10034,
        10040,
        10050,
        10051,
        10024
    )

    protected var isAdvert = false
    protected var isSeekingTapProcess = false
    protected var isTvSeekChangeProcess = false
    protected var isPipMode = false
    protected var isCaptionOrQualityOpen = false
    protected var isCuePointTime = false
    protected var isShowProcessActive = false

    protected abstract fun show()

    protected abstract fun parseCuePointData(data: EventBundle?)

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
        // Every blocking flag must be clear. isShowProcessActive stops show() from being called
        // again while it is already active.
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
            // Resetting the guard lets show() run again as soon as all conditions allow it.
            isShowProcessActive = false
        }
    }

    protected fun hideCuePointView() {
        // Clearing the guard means the next allowed showIfCuePoint call shows the view again.
        isShowProcessActive = false
        visibility = GONE
    }

    open fun changeLayoutForCurrentMode(isFullscreen: Boolean = false) {
        // isFullscreen might be used in successors
        isShowProcessActive = false
        showIfCuePoint()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changeLayoutForCurrentMode()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            10007 -> {
                // A missing or non-Boolean value counts as leaving PiP.
                val isPipMode = data?.get(4) as? Boolean
                onPipModeChanged(isPipMode == true)
            }
            4 -> parseCuePointData(data)
            10027 -> {
                isCuePointTime = true
                showIfCuePoint()
            }
            10049 -> {
                isCuePointTime = false
                hideCuePointView()
            }
            10022, 10034 -> {
                isCaptionOrQualityOpen = true
                hideCuePointView()
            }
            10040, 10050 -> {
                isCaptionOrQualityOpen = false
                showIfCuePoint()
            }
            10041 -> {
                hideCuePointView()
                isAdvert = true
            }
            10042, 10059 -> {
                isAdvert = false
                showIfCuePoint()
            }
            10047 -> {
                isSeekingTapProcess = true
                hideCuePointView()
            }
            10048 -> {
                isSeekingTapProcess = false
                showIfCuePoint()
            }
            // Hides the view without setting any flag, so any later showIfCuePoint can bring it
            // back.
            10024, 10035, 10051 -> hideCuePointView()
            10036 -> showIfCuePoint()
            27 -> changeLayoutForCurrentMode(true)
            28 -> changeLayoutForCurrentMode(false)
            // rootView is the top of the hierarchy, so this only detaches the view when it is a
            // direct child of that root.
            10004 -> (rootView as? ViewGroup)?.removeView(this)
        }
    }
}
