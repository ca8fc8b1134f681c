/*
 * A seek preview overlay that shows a thumbnail and a time label and hands thumbnail loading to a
 * presenter built from the thumbnail height and this view. Player events come in through onEvent:
 * a track change passes the bundle's Uri to the presenter, and a video size change recomputes the
 * aspect ratio and the view's width. Showing and hiding run a fade and scale animation that sets
 * visibility when it starts, ends or is cancelled. Detaching from the window closes the
 * presenter's preview session. The session flags and seek bar bounds are not read here and are
 * left to subclasses.
 */
package tech.galvatix.player.internal.feature.thumbnails

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.extension.lazy.bindView
import tech.galvatix.player.internal.core.utils.AnimatorListener
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.pub.component.Component
import tech.galvatix.player.pub.component.PlayerHolder
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.view.PlayerController

@SuppressLint("ViewConstructor")
internal abstract class BaseSeekPreviewComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    SeekPreviewPresenter.SeekPreviewView,
    InternalPlayerEventListener,
    VisualComponent,
    PlayerHolder,
    Component {

    companion object {
        /** Default value for frequency of thumbnails previews loading */
        const val DEFAULT_FREQUENCY_THUMBNAIL_PREVIEW = 200L

        /** Default value for step of thumbnails previews loading */
        const val DEFAULT_STEP_THUMBNAIL_PREVIEW = 10000L

        const val HAS_SEEK_THUMBNAILS_DEFAULT_VALUE = true
        const val SEEK_PREVIEW_OFFSET_MULT = 0.01f
    }

    // ON_TRACK_CHANGED: seek image uri changed, ON_VIDEO_SIZE_CHANGED: video size changed
    override val componentEvents: IntArray = intArrayOf(ComponentEvents.ON_TRACK_CHANGED, ComponentEvents.ON_VIDEO_SIZE_CHANGED)

    override lateinit var playerController: PlayerController

    protected val timeText by bindView<TextView>(R.id.time_text)
    protected val imageView by bindView<ImageView>(R.id.image_view)
    /**
     * The presenter is created lazily, so the first call that touches it, such as setSeekParams or
     * a detach, builds it with the dimension read at that moment.
     */
    protected val presenter by lazy {
        SeekPreviewPresenter(
            getDimen(R.dimen.uma_seek_thumb_image_height),
            this
        )
    }

    protected var isPreviewSessionOpen = false
    protected var startPreviewSent = false
    protected var hasFirstSuccessThumb = false
    protected var seekBarStart = 0f
    protected var seekBarEnd = 0f
    /**
     * Stays 4:3 until a size event arrives with a non-zero width and a non-zero height.
     */
    protected var aspectRatio: Float = 4f / 3f
    private var videoHeight: Int = 0
    private var videoWidth: Int = 0

    override fun onDetachedFromWindow() {
        // This closes the session whenever the view leaves the window, and it builds the presenter
        // here if nothing has used it yet.
        closePreviewSession()
        super.onDetachedFromWindow()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        when (event) {
            ComponentEvents.ON_VIDEO_SIZE_CHANGED -> onVideoSizeChanged(data)
            ComponentEvents.ON_TRACK_CHANGED -> updateCurrentUri(data)
        }
    }

    override fun onLoadError() {
        // show if has preloaded seek thumbnails
        if (hasFirstSuccessThumb && visibility == GONE) {
            show()
        }
    }

    protected fun onVideoSizeChanged(data: EventBundle?) {
        // If the width is missing or not an Int, the method returns before touching the height. If
        // only the height is missing, the width is already stored but the ratio is not recomputed.
        videoWidth = data?.get(EventBundleExtras.VIDEO_WIDTH) as? Int ?: return
        videoHeight = data.get(EventBundleExtras.VIDEO_HEIGHT) as? Int ?: return
        updateAspectRatio()
    }

    protected fun updateAspectRatio() {
        val thumbnailHeight = imageView?.layoutParams?.height ?: 0
        // This guard avoids dividing by zero. For a 1920x1080 video the ratio is about 1.778, so a
        // 90 px high thumbnail makes the view 160 px wide.
        if (videoWidth != 0 && videoHeight != 0) {
            aspectRatio = (videoWidth.toFloat() / videoHeight)
            layoutParams?.width = (thumbnailHeight * aspectRatio).toInt()
        }
    }

    private fun closePreviewSession() {
        presenter.closePreviewSession()
    }

    private fun updateCurrentUri(data: EventBundle?) {
        // bundle key TRACK_URL - thumbnail uri
        val currentImageUri = data?.get(EventBundleExtras.TRACK_URL) as? Uri ?: return
        presenter.setCurrentUri(currentImageUri)
    }

    /**
     * Shows seek preview with pop-in animation
     */
    protected fun show() {
        showOrHide(true)
    }

    /**
     * Hides seek preview with pop-out animation
     */
    protected fun hide() {
        showOrHide(false)
    }

    private fun showOrHide(isShow: Boolean) {
        val newAlpha = if (isShow) 1f else 0f
        val newScale = if (isShow) 1f else 0.5f
        animate()
            .alpha(newAlpha)
            .scaleX(newScale)
            .scaleY(newScale)
            .setListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Start values are forced here, so a show always grows from transparent and
                    // half size, and a hide always shrinks from full, whatever the view's current
                    // state.
                    alpha = if (isShow) 0f else 1f
                    scaleX = if (isShow) 0.5f else 1f
                    scaleY = if (isShow) 0.5f else 1f

                    if (isShow) {
                        // The view becomes visible only as the show animation begins. A hide sets
                        // it to GONE only after the fade has finished.
                        visibility = VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!isShow) {
                        visibility = GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    // On cancel the view jumps to the target values, so it never stays half-scaled
                    // or invisible but still laid out.
                    alpha = newAlpha
                    scaleX = newScale
                    scaleY = newScale
                    visibility = if (isShow) VISIBLE else GONE
                }
            })
    }

    /**
     * Sets seek preview params to data source
     *
     * @param step [Long] step for extracting image
     * @param frequency [Long] frequency for extracting frames
     */
    fun setSeekParams(step: Long, frequency: Long) {
        presenter.setSeekParams(step, frequency)
    }
}
