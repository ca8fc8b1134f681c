/*
 * Shows a thumbnail and time label above the seek bar while the user drags it. Panel events carry
 * the seek progress, which is converted to milliseconds, shown as text and used to place this view
 * and to ask the presenter for a frame. Each fetched frame gets rounded corners and is shown; the
 * view becomes visible and START_SEEK_PREVIEW is sent on the first frame of a drag. Releasing the
 * bar closes the presenter session, seeks the player, hides the view and sends STOP_SEEK_PREVIEW.
 * Fullscreen and configuration changes resize the view from dimension resources chosen by the
 * current screen state.
 */
package tech.galvatix.player.internal.feature.thumbnails

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.graphics.drawable.toBitmap
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.MobileComponentEvents
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.internal.core.component.screenstate.ScreenState
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver
import tech.galvatix.player.internal.core.utils.TimeFormat
import tech.galvatix.player.internal.core.utils.getDimen
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.statistic.EventBundle
import java.util.Date
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * Seek preview component.
 *
 * Shows a preview frame of the seeking position while the user drags the progress bar.
 */
internal class SeekPreviewComponent @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  private val componentEventManager: ComponentEventManager? = null
) : BaseSeekPreviewComponent(context, attrs, defStyleAttr), PlayerEventListener {

  /**
   * Player events this listener receives; onEvent handles each of them.
   */
  override val playerEvents: IntArray = intArrayOf(UmaPlayerEvents.FULLSCREEN_ON, UmaPlayerEvents.FULLSCREEN_OFF, ComponentEvents.ON_VIDEO_SIZE_CHANGED, UmaPlayerEvents.CONTENT_LOADED)

  /**
   * Adds the two panel events to the inherited list; events this class does not match fall through
   * to super.onEvent.
   */
  override val componentEvents: IntArray = super.componentEvents +
      intArrayOf(ComponentEvents.USER_INTERACT_WITH_PANEL, ComponentEvents.STOP_TRACKING_TOUCH)

  /**
   * Last progress from the panel, in thousandths of the duration as the division by 1000 assumes;
   * layout updates reuse it to place the view again after a resize.
   */
  private var progressPlayer = 0

  private val cornerRadius = resources.getDimension(R.dimen.uma_seek_thumb_image_corner_radius)

  init {
    View.inflate(context, R.layout.uma_seek_thumb, this)
    orientation = LinearLayout.VERTICAL

    // Stays hidden until the first frame arrives during an open preview session.
    visibility = View.GONE
  }

  override fun onEvent(event: Int, data: EventBundle?) {
    when (event) {
      UmaPlayerEvents.FULLSCREEN_ON,
      UmaPlayerEvents.FULLSCREEN_OFF -> updateViews()

      // The SEEK_PROGRESS extra must be an Int; a missing or differently typed value makes the
      // event a no-op.
      ComponentEvents.USER_INTERACT_WITH_PANEL -> {
        (data?.get(EventBundleExtras.SEEK_PROGRESS) as? Int)?.let { onProgressChanged(it) }
      }

      ComponentEvents.STOP_TRACKING_TOUCH -> {
        (data?.get(EventBundleExtras.SEEK_PROGRESS) as? Int)?.let { stopTrackingTouch(it) }
      }

      ComponentEvents.ON_VIDEO_SIZE_CHANGED -> onVideoSizeChangedFetched(data)
      // Cleared so that the first frame of newly loaded content counts as a first success again.
      UmaPlayerEvents.CONTENT_LOADED -> hasFirstSuccessThumb = false
      else -> super.onEvent(event, data)
    }
  }

  override fun onImageFetched(image: Bitmap) {
    // Frames that arrive after stopTrackingTouch closed the session are dropped, so a late fetch
    // cannot show the hidden view again.
    if (isPreviewSessionOpen) {
      hasFirstSuccessThumb = true
      imageView?.setImageBitmap(roundPreviewImage(image, cornerRadius))

      // Sent once per drag; stopTrackingTouch clears the flag for the next one.
      if (!startPreviewSent) {
        startPreviewSent = true
        componentEventManager?.notify(MobileComponentEvents.START_SEEK_PREVIEW)
      }

      if (visibility == View.GONE) {
        this@SeekPreviewComponent.show()
      }
    }
  }

  override fun onLoadError() {
    imageView?.run {
      val height = layoutParams.height
      // Placeholder width comes from the current image height, e.g. height 90 with aspectRatio
      // 16/9 gives width 160.
      val width = (height * aspectRatio).toInt()
      resources.getDrawable(R.drawable.uma_background_black, null)?.let { blackBackground ->
        setImageBitmap(roundPreviewImage(blackBackground.toBitmap(width, height), cornerRadius))
      }
    }
    super.onLoadError()
  }

  private fun onProgressChanged(progress: Int) {
    isPreviewSessionOpen = true

    progressPlayer = progress
    // Multiplying before dividing keeps precision, e.g. progress 250 with duration 600000 gives
    // 150000 ms.
    val positionMs = progress * playerController.duration / 1000
    // The format is picked from the position itself, not from the total duration.
    val format = TimeFormat.forLength(positionMs)
    timeText?.text = format.format(Date(positionMs))
    // Seek bar bounds are refreshed first because updateThumbnailPosition reads them.
    updateSeekBarPosition()
    updateThumbnailPosition(progress)
    presenter.previewPositionChanged(positionMs)
  }

  private fun stopTrackingTouch(progress: Int) {
    // Flags are reset before anything else so frames still in flight are ignored by
    // onImageFetched.
    startPreviewSent = false
    isPreviewSessionOpen = false
    presenter.closePreviewSession()
    componentEventManager?.notify(MobileComponentEvents.STOP_SEEK_PREVIEW)

    // Same thousandths scale as onProgressChanged; the seek uses the progress of the release, not
    // the last drag event.
    val newPosition = progress * playerController.duration / 1000
    playerController.seek(newPosition)

    if (visibility == View.VISIBLE) {
      this.hide()
    }

    updateSeekBarPosition()
  }

  private fun onVideoSizeChangedFetched(data: EventBundle?) {
    super.onVideoSizeChanged(data)
    updateViews()
  }

  /**
   * Returns a copy of the preview image with rounded corners.
   */
  private fun roundPreviewImage(image: Bitmap, radius: Float): Bitmap {
    // The source bitmap is not changed; the output has the same size and config.
    val output = Bitmap.createBitmap(image.width, image.height, image.config!!)
    val canvas = Canvas(output)
    val paint = Paint().apply { isAntiAlias = true }
    val shader = BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    paint.shader = shader
    val rectF = RectF(0.0f, 0.0f, image.width.toFloat(), image.height.toFloat())
    // Filling a rounded rectangle with a shader of the source copies the image only inside the
    // rounded outline, so the corners keep the blank contents of the new bitmap.
    canvas.drawRoundRect(rectF, radius, radius, paint)
    return output
  }

  /**
   * With both bounds at 0 the span is 0, so updateThumbnailPosition computes -width/2, clamps it
   * to 0 and places the view at x = 0 until the bar is found.
   */
  private fun clearSeekBarPositions() {
    seekBarEnd = 0.0f
    seekBarStart = 0.0f
  }

  private fun updateViews() {
    // Landscape and portrait fullscreen each have their own dimensions; every other state uses the
    // regular ones.
    when (ScreenStateResolver.screenState) {
      ScreenState.FULLSCREEN_LANDSCAPE -> updateForFullscreen()
      ScreenState.FULLSCREEN_PORTRAIT -> updateForFullscreenPortrait()
      else -> updateForUsualScreen()
    }
  }

  /**
   * The three layout methods differ only in their dimension resources; the presenter gets the same
   * thumb height that the image view gets.
   */
  private fun updateForUsualScreen() {
    clearSeekBarPositions()
    updateSeekBarPosition()
    updateThumbnailPosition(progressPlayer)
    val thumbHeight = getDimen(R.dimen.uma_seek_thumb_image_height)
    val newTextSize = resources.getDimension(R.dimen.uma_seek_thumb_text_size)

    presenter.thumbHeight = thumbHeight

    // The cast requires the parent to be a FrameLayout, as frameLayoutParams sets up; any other
    // parent throws ClassCastException.
    layoutParams.height = getDimen(R.dimen.uma_seek_thumb_component_height)
    (layoutParams as FrameLayout.LayoutParams).bottomMargin = getDimen(R.dimen.uma_seek_thumb_margin_bottom)
    imageView?.layoutParams?.height = thumbHeight
    timeText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)
  }

  private fun updateForFullscreenPortrait() {
    clearSeekBarPositions()
    updateSeekBarPosition()
    updateThumbnailPosition(progressPlayer)
    val thumbHeight = getDimen(R.dimen.uma_seek_thumb_image_height_fullscreen_portrait)
    val newTextSize = resources.getDimension(R.dimen.uma_seek_thumb_text_size_fullscreen_portrait)

    presenter.thumbHeight = thumbHeight

    layoutParams.height = getDimen(R.dimen.uma_seek_thumb_component_height_fullscreen_portrait)
    (layoutParams as FrameLayout.LayoutParams).bottomMargin =
      getDimen(R.dimen.uma_seek_thumb_margin_bottom_fullscreen_portrait)
    imageView?.layoutParams?.height = thumbHeight
    timeText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)
  }

  private fun updateForFullscreen() {
    clearSeekBarPositions()
    updateSeekBarPosition()
    updateThumbnailPosition(progressPlayer)
    val thumbHeight = getDimen(R.dimen.uma_seek_thumb_image_height_fullscreen)
    val newTextSize = resources.getDimension(R.dimen.uma_seek_thumb_text_size_fullscreen)

    presenter.thumbHeight = thumbHeight

    layoutParams.height = getDimen(R.dimen.uma_seek_thumb_component_height_fullscreen)
    (layoutParams as FrameLayout.LayoutParams).bottomMargin =
      getDimen(R.dimen.uma_seek_thumb_margin_bottom_fullscreen)
    imageView?.layoutParams?.height = thumbHeight
    timeText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize)
  }

  /**
   * Finds the seek bar in the parent and stores its horizontal start and end in window coordinates.
   */
  private fun updateSeekBarPosition() {
    val timeBar: View? = (parent as? ViewGroup)?.findViewById(R.id.uma_seek_bar)
    timeBar?.let { bar ->
      val pos = IntArray(2)
      bar.getLocationInWindow(pos)
      val start = pos[0].toFloat()
      // Insets the usable span by half a percent of the width on each side, e.g. a bar at x 100
      // with width 1000 gives start 105 and end 1095.
      seekBarStart = start + (bar.width * 0.01f / 2)
      seekBarEnd = seekBarStart + bar.width - (bar.width * 0.01f)
    }
  }

  /**
   * Centers the preview over the progress position, kept within the seek bar bounds.
   */
  private fun updateThumbnailPosition(progress: Int) {
    val seekBarWidth = seekBarEnd - seekBarStart
    // With start 105, end 1095 and view width 160, progress 500 gives 495, so newX = 495 - 80 +
    // 105 = 520.
    val progressNewX = progress * seekBarWidth / 1000
    var newX = progressNewX - (layoutParams.width / 2) + seekBarStart

    // Progress 0 gives 25, which is clamped up to 105; the right edge is clamped the same way so
    // the whole view stays over the bar.
    if (newX < seekBarStart) {
      newX = seekBarStart
    } else if (newX + layoutParams.width > seekBarEnd) {
      newX = seekBarEnd - layoutParams.width
    }
    x = newX
  }

  /**
   * A new instance is built on every read: image width by component height, bottom gravity and the
   * regular bottom margin.
   */
  override val frameLayoutParams get() = FrameLayout.LayoutParams(
    getDimen(R.dimen.uma_seek_thumb_image_width),
    getDimen(R.dimen.uma_seek_thumb_component_height)
  ).apply {
    gravity = Gravity.BOTTOM
    bottomMargin = getDimen(R.dimen.uma_seek_thumb_margin_bottom)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

    // Reads the current resources configuration; orientations other than portrait or landscape
    // leave the layout as it is.
    val currentOrientation = resources.configuration.orientation
    when (currentOrientation) {
      Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_LANDSCAPE -> {
        updateViews()
        updateAspectRatio()
      }
    }
  }
}
