/*
 * Shows a floating preview box above a PlaybackView's timeline while the user scrubs, and keeps
 * the box's views and state between calls. setInfoContainer must run first: it caches the child
 * views, sizes the image switcher from the screen and hides the box, and until then
 * updateTimeLinePreview does nothing. updateTimeLinePreview fills in the texts, requests the
 * thumbnail and slides the box to follow the thumb. While the box is shown, the views in the
 * hideable set are hidden, and stopTimeLinePreview reverses both.
 */
package ru.renritec.rutubeplayer.ui.view.playback

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewSwitcher
import ru.renritec.rutubeplayer.helper.formatTimeForPlayer
import ru.renritec.rutubeplayer.R
import kotlin.math.min

class PlaybackProgressDelegate(private val pbView: PlaybackView) {
    private var progressInfoContainer: ViewGroup? = null
    private var progressInfoImageSwitcher: ViewSwitcher? = null
    private var progressInfoText: TextView? = null
    private var progressInfoTimeText: TextView? = null
    /**
     * Views that trade places with the box: hidden while the preview shows and made visible again
     * when it hides.
     */
    private var progressInfoHideableSet: Set<View?>? = null
    private var imgHelper: PlaybackImgHelperContract? = null
    private var thumbnailUrl: String? = null

    /**
     * Set once a non-null container is given; updateTimeLinePreview returns early while it is
     * false.
     */
    private var hasContainer: Boolean = false
    /**
     * True only when both a thumbnail URL and an image helper were supplied.
     */
    private var hasThumb: Boolean = false

    private fun changeVisibility(showInfo: Boolean) {
        if (showInfo) {
            progressInfoContainer?.apply {
                if (visibility == View.INVISIBLE)
                    visibility = View.VISIBLE
            }
            progressInfoHideableSet?.forEach { it?.visibility = View.INVISIBLE }
        } else {
            progressInfoContainer?.visibility = View.INVISIBLE
            progressInfoHideableSet?.forEach { it?.visibility = View.VISIBLE }
        }

    }

    fun setInfoContainer(container: ViewGroup?) {
        container?.let {
            hasContainer = true

            progressInfoContainer = it
            progressInfoImageSwitcher = it.findViewById(R.id.progressInfoImage)
            progressInfoText = it.findViewById(R.id.progressInfoText)
            progressInfoTimeText = it.findViewById(R.id.progressInfoTimeText)

            // Preview width is the shorter screen side in dp divided by 2.5, converted to pixels
            // plus 0.5 for rounding. For example, 400dp at density 2 gives 320.5, so the switcher
            // becomes 320 by 180 px at 16:9.
            val scale = pbView.context.resources.displayMetrics.density
            val screenWidth = pbView.context.resources.configuration.run {
                min(screenWidthDp, screenHeightDp)
            }
            val previewWidth = screenWidth.div(2.5).times(scale) + 0.5f
            val previewHeight = previewWidth.times(9) / 16

            progressInfoImageSwitcher?.layoutParams?.apply {
                height = previewHeight.toInt()
                width = previewWidth.toInt()
            }

            progressInfoText?.maxWidth = previewWidth.toInt()
            progressInfoTimeText?.maxWidth = previewWidth.toInt()

            // The box starts hidden until the first preview update.
            it.visibility = View.INVISIBLE
        }
    }

    fun setVideoTimelinePreviewParams(thumbnailUrl: String?, imgHelper: PlaybackImgHelperContract?) {
        this.thumbnailUrl = thumbnailUrl
        this.imgHelper = imgHelper

        hasThumb = (thumbnailUrl != null && imgHelper != null)

        // Resets the switcher and collapses it with GONE when no thumbnail can be loaded, so it
        // takes no space.
        progressInfoImageSwitcher?.reset()
        progressInfoImageSwitcher?.visibility = if (!hasThumb) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun updateTimeLinePreview(
        position: Float,
        duration: Long,
        textPreview: String?
    ) {
        if (!hasContainer) return

        changeVisibility(true)

        // Position is a fraction of the track. For example, 0.25 of a duration of 200 gives 50,
        // and the time text is formatted from that value times 1000.
        val progressAbsoluteTime: Long = (position * duration).toLong()
        val positionSecond = progressAbsoluteTime / 10

        // With a text label, the time goes to its own view. Without one, the main text shows the
        // time and the time view is hidden.
        if (textPreview != null) {
            if (progressInfoTimeText?.visibility == View.INVISIBLE) {
                progressInfoTimeText?.visibility = View.VISIBLE
            }
            progressInfoText?.text = textPreview
            progressInfoTimeText?.text = formatTimeForPlayer(progressAbsoluteTime.times(1000)).toString()
        } else {
            if (progressInfoTimeText?.visibility == View.VISIBLE) {
                progressInfoTimeText?.visibility = View.INVISIBLE
            }
            progressInfoText?.text = formatTimeForPlayer(progressAbsoluteTime.times(1000)).toString()
        }
        if (hasThumb) {
            if (progressInfoImageSwitcher != null) {
                if (imgHelper != null) {
                    imgHelper?.loadImageToViewSwitcher()
                }
            }
        }
        progressInfoContainer?.let { container ->
            val containerP = container.parent as ViewGroup
            val containerLL = container.layoutParams as ViewGroup.MarginLayoutParams
            // Rightmost x the box may reach: the parent's width minus its right padding and the
            // box's right margin.
            val screenWidth = containerP.width - containerP.paddingRight - containerLL.rightMargin
            // Thumb center moves between the view edges inset by half the thumb size
            val thumbHalf = (pbView.circleRadius * 1.5f * 2.0f + 1.0f) / 2
            // With circleRadius 10, thumbHalf is (30 + 1) / 2 = 15.5 px.
            val startX = pbView.left + thumbHalf
            val centerX = (pbView.right - thumbHalf - startX) * position + startX

            val leftX = centerX - container.width / 2.0f
            val rightX = leftX + container.width
            val containerLeftX = container.left

            // Centers the box on the thumb. If that overflows on the left, the box pins to its
            // laid-out left; if it overflows on the right, it pins against screenWidth.
            container.x = when {
                leftX >= containerLeftX && rightX <= screenWidth ->
                    leftX.toInt()
                leftX < containerLeftX ->
                    containerLeftX
                else ->
                    screenWidth - container.width
            }.toFloat()
        }
    }

    fun setInfoHideableSet(hideableSet: Set<View?>?) {
        progressInfoHideableSet = hideableSet
    }

    /**
     * Hides the box and restores the hideable views.
     */
    fun stopTimeLinePreview() {
        changeVisibility(false)
    }
}
