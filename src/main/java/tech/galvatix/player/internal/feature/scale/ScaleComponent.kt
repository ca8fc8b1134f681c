/*
 * Decides whether the video may be cropped to fill the screen and whether it is zoomed, and
 * announces the zoom state as ON_VIDEO_SCALE component events. Video-size events store the
 * dimensions and aspect ratios and recompute canBeScaled. Content-loaded, ready and screen-change
 * events re-read the crop-button setting and resend the zoom state, while button, pinch and zoom
 * gestures change it. The scale button is available only when canBeScaled, configDisplay and
 * fullscreen all hold. displayScaleButton and hasUserScaled live in the companion, so every
 * instance shares them and they outlive any one of them.
 */
package tech.galvatix.player.internal.feature.scale

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents
import tech.galvatix.player.pub.view.PlayerController

internal class ScaleComponent(
    private val context: Context,
    private val componentEventManager: ComponentEventManager? = null,
) : PlayerEventListener, InternalPlayerEventListener, PlayerHolder {

    override val playerEvents: IntArray = intArrayOf(UmaPlayerEvents.CONTENT_LOADED, UmaPlayerEvents.READY, UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF, UmaPlayerEvents.SCREEN_PORTRAIT, UmaPlayerEvents.FULLSCREEN_PORTRAIT, UmaPlayerEvents.FULLSCREEN_LANDSCAPE)

    override val componentEvents: IntArray = intArrayOf(ComponentEvents.ON_VIDEO_SIZE_CHANGED, ComponentEvents.ON_ZOOM, ComponentEvents.ON_PINCH, ComponentEvents.ON_SCALE_BUTTON_PRESSED)

    override lateinit var playerController: PlayerController

    private var canBeScaled = false
    private var configDisplay = false

    /**
     * -1 means no size has been received yet; updateFullscreen skips updateScaleEnabled until both
     * values are positive.
     */
    private var videoWidth = -1.0
    private var videoHeight = -1.0
    private var aspectRatio = 0.0
    private var aspectRatioW = 0.0

    // Player events after which the fullscreen state is re-evaluated
    private val screenChangeEvents: IntArray = intArrayOf(UmaPlayerEvents.SCREEN_PORTRAIT, UmaPlayerEvents.FULLSCREEN_PORTRAIT, UmaPlayerEvents.FULLSCREEN_LANDSCAPE)

    /**
     * Reads the real display size. If the context is not an Activity, the metrics stay at zero and
     * 0 is returned.
     */
    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        (context as? Activity)?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun getScreenWidth(): Int {
        val displayMetrics = DisplayMetrics()
        (context as? Activity)?.windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    private fun scaleVideo(zoom: Boolean? = null) {
        if (!getHasScaleButton()) {
            return
        }
        // A null argument toggles the zoom; pinch passes false and zoom passes true.
        hasUserScaled = zoom ?: !hasUserScaled
        componentEventManager?.notify(
            ComponentEvents.ON_VIDEO_SCALE,
            EventBundle().apply { put(EventBundleExtras.SCALE_ZOOM, hasUserScaled) },
        )
    }

    private fun updateFullscreen(data: EventBundle? = null) {
        if (videoWidth > 0 && videoHeight > 0) {
            updateScaleEnabled()
        }
        (data?.get(EventBundleExtras.UMA_CONTENT_PARAMS) as? UmaAdditionalContentParams)?.let {
            configDisplay = it.showCropButton
        }

        // Outside fullscreen, zoom is forced off without clearing hasUserScaled, so returning to
        // fullscreen resends the earlier choice.
        if (ScreenStateResolver.isFL) {
            scaleVideo(hasUserScaled)
        } else {
            componentEventManager?.notify(
                ComponentEvents.ON_VIDEO_SCALE,
                EventBundle().apply { put(EventBundleExtras.SCALE_ZOOM, false) },
            )
        }
        // Computed last, after canBeScaled and configDisplay have been refreshed.
        displayScaleButton = getHasScaleButton()
    }

    private fun updateScaleEnabled() {
        val (height, width) = getScreenHeight() to getScreenWidth()

        val isPortrait = height >= width

        val videoEffectiveWidth = if (isPortrait) getScreenHeight() else getScreenWidth()
        val videoEffectiveHeight = if (isPortrait) getScreenWidth() else getScreenHeight()
        // The screen sides are taken in landscape order. On a 2400x1080 screen, a 1920x1080 video
        // gives 1070 <= 1350 and 2395 > 1920, so it can be scaled. A 2400x1080 video gives 2395 >
        // 2400, which is false, so it cannot. The 10 and 5 pixel margins absorb rounding, and a
        // zero-sized screen yields false.
        canBeScaled = if (videoEffectiveHeight - 10 <= (videoEffectiveWidth * aspectRatio).toInt()) {
            videoEffectiveWidth - 5 > (videoEffectiveHeight * aspectRatioW).toInt()
        } else {
            true
        }
    }

    private fun updateVideoSize(data: EventBundle?) {
        // Uses the earlier canBeScaled. A bundle missing either size returns here and keeps the
        // previous dimensions.
        displayScaleButton = getHasScaleButton()
        videoWidth = (data?.get(EventBundleExtras.VIDEO_WIDTH) as? Int)?.toDouble() ?: return
        videoHeight = (data.get(EventBundleExtras.VIDEO_HEIGHT) as? Int)?.toDouble() ?: return

        aspectRatio = videoHeight / videoWidth
        aspectRatioW = videoWidth / videoHeight
        updateScaleEnabled()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.CONTENT_LOADED,
            UmaPlayerEvents.READY,
            -> updateFullscreen(data)
            ComponentEvents.ON_VIDEO_SIZE_CHANGED -> updateVideoSize(data)
            ComponentEvents.ON_SCALE_BUTTON_PRESSED -> scaleVideo()
            ComponentEvents.ON_PINCH -> scaleVideo(false)
            ComponentEvents.ON_ZOOM -> scaleVideo(true)
        }
        // Screen-change events are handled here, after the when, by re-evaluating without a
        // bundle, so configDisplay keeps its last value.
        if (event in screenChangeEvents) {
            updateFullscreen()
        }
    }

    private fun getHasScaleButton(): Boolean =
        canBeScaled && ScreenStateResolver.isFL && configDisplay

    companion object {
        var displayScaleButton = false
        var hasUserScaled = false
    }
}
