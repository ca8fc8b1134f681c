/*
 * Shows a tappable overlay with the title of the first CAPTIONS cue point. Tapping it sends the
 * player that cue point's overlayUrl as new content. parseCuePointData stores the title, URL and a
 * visibility flag, and show rebuilds the view from those fields, so parsing must happen before
 * show for the data to appear. The layout comes from the shared ScreenStateResolver.screenState,
 * which changeLayoutForCurrentMode may update before calling the base implementation.
 */
package tech.galvatix.player.internal.feature.cuepoints

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.EventManager
import tech.galvatix.player.internal.core.component.TimedComponent
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.internal.feature.cuepoints.presentation.AbstractCuePointView
import tech.galvatix.player.pub.provider.model.UmaInputContent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * [MobileCuePointViewComponent] - show CuePoint overlay
 */
internal class MobileCuePointViewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val eventManager: EventManager? = null,
) : AbstractCuePointView(context, attrs, defStyleAttr), TimedComponent {

    /**
     * A new wrap-content params object is built on every read.
     */
    override val frameLayoutParams: FrameLayout.LayoutParams
        get() = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

    private var isNeedShow = false
    private var nextVideoId: String? = null

    private var textCuePoint: String? = ""

    /**
     * In fullscreen, a portrait device switches the screen state to fullscreen portrait
     * */
    override fun changeLayoutForCurrentMode(isFullscreen: Boolean) {
        if (isFullscreen) {
            ScreenStateResolver.run {
                // In fullscreen, a portrait device switches to FULLSCREEN_PORTRAIT and any other
                // device keeps the current state. The screen-state event is sent either way,
                // unless eventManager is null.
                screenState =
                    if (isPortrait) ScreenState.FULLSCREEN_PORTRAIT
                    else screenState
                eventManager?.notify(asEvent())
            }
        }
        super.changeLayoutForCurrentMode(isFullscreen)
    }

    override val layout: Int get() =
        when (ScreenStateResolver.screenState) {
            ScreenState.FULLSCREEN_PORTRAIT -> R.layout.uma_cuepoint_layout_fullscreen_portrait
            ScreenState.FULLSCREEN_LANDSCAPE -> R.layout.uma_cuepoint_layout_full_screen
            else -> R.layout.uma_cuepoint_layout
        }

    override fun parseCuePointData(data: EventBundle?) {
        // Null data or another type under key UMA_CONTENT_PARAMS keeps the earlier values.
        val additionalData = data?.get(EventBundleExtras.UMA_CONTENT_PARAMS) as? UmaAdditionalContentParams
        if (additionalData != null) {
            val cuePoint = additionalData.cuePoints?.find { it.chapterType == "CAPTIONS" }
            // True only when a CAPTIONS cue point exists and has a non-empty title. When none
            // matches, all three fields reset to false or null.
            isNeedShow = !cuePoint?.overlayTitle.isNullOrEmpty()
            nextVideoId = cuePoint?.overlayUrl
            textCuePoint = cuePoint?.overlayTitle
        }
    }

    override fun show() {
        // Earlier children are removed before inflating, so repeated show calls do not stack
        // layouts. The layout is inflated even when the view is GONE.
        removeAllViews()
        visibility = if (isNeedShow) VISIBLE else GONE

        inflate(context, layout, this)
        findViewById<TextView>(R.id.uma_cuepoint_text)!!.text = textCuePoint

        // A click without nextVideoId does nothing. Otherwise it sends event CAPTIONS_CUE_POINT_CLICK with an
        // UmaInputContent under key CONTENT and removes the overlay.
        findViewById<LinearLayout>(R.id.uma_cuepoint_main)!!.setOnClickListener {
            nextVideoId?.let {
                val dataForNotify = EventBundle().apply {
                    put(
                        1,
                        UmaInputContent(it)
                    )
                }
                eventManager?.notify(UmaPlayerEvents.CAPTIONS_CUE_POINT_CLICK, dataForNotify)
                // Only the children are removed, and visibility stays as show set it.
                removeAllViews()
            }
        }
    }
}
