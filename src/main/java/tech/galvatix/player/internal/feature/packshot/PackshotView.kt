/*
 * Overlays a still image, the appearance thumbnail, on the player before playback and removes it
 * on later events. On `CONTENT_LOADED` it stores the image URL and, when playback is not set to
 * start automatically, `showPackShot` adds the image, loads the bitmap on an IO coroutine scope
 * and fades the view in. `endEvent` keeps the code passed to `showPackShot`, and `PLAY` or
 * `BUFFERING` hide the image only when that code matches. `FINISH` and the video switch button
 * always hide it. The scope's job is cancelled when the view leaves the window.
 */
package tech.galvatix.player.internal.feature.packshot

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.utils.Utils
import tech.galvatix.player.internal.feature.content.uma.model.UmaAdditionalContentParams
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.config.BaseUmaConfig
import tech.galvatix.player.pub.provider.model.Appearance
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

internal class PackshotView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val config: BaseUmaConfig,
) : FrameLayout(context, attrs, defStyleAttr), InternalPlayerEventListener, PlayerEventListener, VisualComponent {

    /**
     * A `SupervisorJob` keeps one failed load from cancelling the scope for later loads; once
     * `onDetachedFromWindow` cancels it, nothing more runs in `ioScope`.
     */
    private val job by lazy { SupervisorJob() }
    private val ioScope by lazy { CoroutineScope(Dispatchers.IO + job) }

    private var packShotUrl: String? = null

    private var packshotView: View? = null
    /**
     * Handle of the current bitmap load, kept so `hidePackShot` can cancel it.
     */
    private var asyncLoader: Job? = null

    /**
     * Code from the last `showPackShot` call; `onEvent` compares it to decide whether `PLAY` or
     * `BUFFERING` should hide the image.
     */
    private var endEvent: Int? = null

    override val playerEvents = intArrayOf(UmaPlayerEvents.CONTENT_LOADED, UmaPlayerEvents.BUFFERING, UmaPlayerEvents.PLAY, UmaPlayerEvents.FINISH)

    override val componentEvents = intArrayOf(ComponentEvents.VIDEO_SWITCH_BUTTON_PRESSED)

    private fun hidePackShot() {
        // Stops a pending load from later setting a bitmap on an image that is being removed.
        asyncLoader?.cancel()
        removeView(packshotView)
        packshotView?.animate()?.alpha(0f)?.withEndAction {
            removeView(packshotView)
        }?.setDuration(500)
    }

    private fun showPackShot(endEvent: Int, isFill: Boolean) {
        this.endEvent = endEvent
        // A null or empty URL returns here after `endEvent` is recorded, so no view is added.
        packShotUrl?.takeIf { it.isNotEmpty() } ?: return
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val imageView = ImageView(context)
        // In fill mode the image sits in a container with a black background that covers the whole
        // area; otherwise the bare `ImageView` is added.
        packshotView = if (isFill) {
            RelativeLayout(context).also { relativeLayout ->
                relativeLayout.addView(imageView, layoutParams)
                relativeLayout.setBackgroundColor(ContextCompat.getColor(relativeLayout.context, R.color.uma_black))
            }
        } else {
            imageView
        }
        // With no children the image goes at index 0; otherwise it goes at index 1, above the
        // first child but below any others.
        addView(packshotView, if (childCount == 0) 0 else 1, layoutParams)
        asyncLoader = packShotUrl?.let { url ->
            with(Utils) { url.loadBitmap(
                scope = ioScope,
                onSuccess = imageView::setImageBitmap,
                onError = { removeView(packshotView) }
            ) }
        }
        // Fades the whole view from transparent to opaque over 500 ms.
        alpha = 0f
        animate().alpha(1f).duration = 500
    }

    override val frameLayoutParams: LayoutParams get() =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            UmaPlayerEvents.CONTENT_LOADED -> {
                // Key UMA_CONTENT_PARAMS holds the additional content params, key APPEARANCE the appearance
                val extraDataModel =
                    (data?.get(EventBundleExtras.UMA_CONTENT_PARAMS) as? UmaAdditionalContentParams) ?: return
                val appearance = data?.get(EventBundleExtras.APPEARANCE) as? Appearance
                // A non-null `config.playWhenReady` overrides the content's `shouldAutoStart`; for
                // example, with a null config value and `shouldAutoStart` false, the image is
                // shown with code 11.
                val autoStart = (config.playWhenReady ?: extraDataModel.shouldAutoStart)
                packShotUrl = appearance?.thumbnailImageUrl
                if (!autoStart) showPackShot(11, true)
            }
            // Hides the image whatever code it was shown with.
            ComponentEvents.VIDEO_SWITCH_BUTTON_PRESSED -> hidePackShot()
            UmaPlayerEvents.BUFFERING -> {
                // Runs only when the image was shown with code 16; after `showPackShot(11, true)`,
                // buffering leaves it in place.
                if (endEvent == 16) hidePackShot()
            }
            UmaPlayerEvents.PLAY -> {
                // With code 11, as set on `CONTENT_LOADED`, the first `PLAY` event removes the
                // image.
                if (endEvent == 11) hidePackShot()
            }
            UmaPlayerEvents.FINISH -> hidePackShot()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels every load still running in `ioScope` so none finishes after the view is gone.
        job.cancel()
        super.onDetachedFromWindow()
    }
}
