/*
 * Seek bar that paints its own layers on every draw, each over the last: a background resource,
 * tick marks, the progress drawable, marker dots and the thumb. Marker dots are a bitmap tinted
 * with dotsColor, placed at percentage positions given to setDots and drawn only beyond the
 * current progress. The bar registers itself with the framework as the change listener and
 * forwards events to the caller's listener. It holds events back while disabled and ends an open
 * drag when it becomes disabled.
 */
package tech.galvatix.player.internal.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.widget.SeekBar

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.utils.getDimen

@SuppressLint("AppCompatCustomView")
@Suppress("TooManyFunctions")
internal class UmaSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    private var dotBitmap: Bitmap? = null
    /**
     * Dot positions as percentages of the measured width; null after hideAllDots, and null or
     * empty means no dots are drawn.
     */
    private var dotsPositions: DoubleArray? = null

    private var isTracking = false
    /**
     * Holds the last value passed to setEnabled; while false, progress and start-of-drag events
     * are not forwarded.
     */
    private var isSeekBarVisible = false

    private var listener: SeekBar.OnSeekBarChangeListener? = null

    internal var dotsWidth = getDimen(R.dimen.uma_dots_bar_mark_width)
        set(width) {
            field = width
            invalidate()
        }

    internal var dotsHeight = getDimen(R.dimen.uma_seek_bar_height)
        set(height) {
            field = height
            invalidate()
        }

    @ColorInt
    internal var dotsColor: Int = Color.WHITE
        set(color) {
            field = color
            invalidate()
        }

    init {
        setDotsDrawable(R.drawable.uma_midroll_mark)
    }

    override fun getBackground(): SeekBarDrawable? {
        return super.getBackground() as? SeekBarDrawable
    }

    override fun getProgressDrawable(): SeekBarDrawable? {
        return super.getProgressDrawable() as? SeekBarDrawable
    }

    /**
     * Loads the background resource anew on every draw, independent of the view's background
     * property.
     */
    private fun drawBackground(canvas: Canvas) {
        ContextCompat.getDrawable(context, R.drawable.uma_background_seekbar)?.draw(canvas)
    }

    private fun drawProgress(canvas: Canvas) {
        progressDrawable?.draw(canvas)
    }

    private fun drawThumb(canvas: Canvas) {
        thumb?.let {
            val count = canvas.save()
            // Shifts by padding minus thumbOffset so the thumb's track-relative bounds land where
            // the base seek bar places them.
            canvas.translate((paddingLeft - thumbOffset).toFloat(), paddingTop.toFloat())
            it.draw(canvas)
            canvas.restoreToCount(count)
        }
    }

    /** Draws the tick mark drawable at every step of the seek bar, evenly spaced across its width. */
    private fun drawUmaTickMarks(canvas: Canvas) {
        // tickMark needs API 24 and min needs API 26, hence the version checks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return
        }
        tickMark?.let { umaDrawableTick ->
            val count = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                max - min
            } else {
                max
            }

            // Draws count + 1 marks edge to edge: with min 0, max 4 and 400 px between paddings,
            // marks sit at 0, 100, 200, 300 and 400.
            if (count > 1) {
                val w = umaDrawableTick.intrinsicWidth
                val h = umaDrawableTick.intrinsicHeight
                // A negative intrinsic size falls back to a 2 by 2 box centered on each mark
                // point.
                val halfW = if (w >= 0) w / 2 else 1
                val halfH = if (h >= 0) h / 2 else 1
                umaDrawableTick.setBounds(-halfW, -halfH, halfW, halfH)

                val spacing = (width - paddingLeft - paddingRight).toFloat() / count
                val saveCount = canvas.save()
                canvas.translate(paddingLeft.toFloat(), (height / 2).toFloat())
                for (i in 0..count) {
                    umaDrawableTick.draw(canvas)
                    canvas.translate(spacing, 0f)
                }
                canvas.restoreToCount(saveCount)
            }
        }
    }

    private fun drawDots(canvas: Canvas) {
        // Pixels per percent over the full measured width, padding included: at 400 px, a dot at
        // 50 lands at x = 200.
        val dotRatio = measuredWidth.toDouble() / 100

        val bitmapPaint = Paint()
        // SRC_IN keeps the bitmap's alpha but paints its pixels in dotsColor.
        bitmapPaint.colorFilter = PorterDuffColorFilter(dotsColor, PorterDuff.Mode.SRC_IN)

        with(dotsPositions ?: return) {
            if (isEmpty()) {
                return@with
            }
            // With progress at 30, dots at 25 and 50 leave only 50 drawn; without a progress
            // drawable, progress counts as 100.
            val bitmap = dotBitmap ?: return@with

            // Only dots that lie beyond the current progress are drawn
            filter { dotPercent -> (progressDrawable?.percentage ?: 100f) < dotPercent }
                .map { percentage -> (percentage * dotRatio).toFloat() }
                .map { percentage -> getNarrowRect(percentage, measuredHeight.toFloat()) }
                .forEach { rect ->
                    canvas.drawBitmap(bitmap, null, rect, bitmapPaint)
                }
        }
    }

    /**
     * The left edge is the dot's x position, and the rectangle is centered vertically: height 40
     * and dotsHeight 4 give top 18 and bottom 22.
     */
    private fun getNarrowRect(padding: Float, measuredHeight: Float): RectF {
        return RectF(
            padding,
            measuredHeight / 2 - dotsHeight / 2,
            padding + dotsWidth,
            measuredHeight / 2 + dotsHeight / 2
        )
    }

    /**
     * Rasterizes the drawable once; if it cannot be loaded, dotBitmap becomes null and no dots are
     * drawn.
     */
    private fun setDotsDrawable(@DrawableRes dotsResource: Int) {
        val drawable = AppCompatResources.getDrawable(context, dotsResource)
        dotBitmap = drawable?.toBitmap()
        invalidate()
    }

    fun hideAllDots() {
        dotsPositions = null
        invalidate()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // This order sets the stacking, so dots paint over the progress and the thumb over
        // everything.
        drawBackground(canvas)
        drawUmaTickMarks(canvas)
        drawProgress(canvas)
        drawDots(canvas)
        drawThumb(canvas)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (isSeekBarVisible) {
            listener?.onProgressChanged(seekBar as? UmaSeekBar, progress, fromUser)
        } else {
            // While disabled, a progress change during a drag ends it, clearing isTracking and
            // telling the caller's listener the drag stopped.
            if (isTracking) {
                onStopTrackingTouch(seekBar)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        if (isSeekBarVisible) {
            isTracking = true
            listener?.onStartTrackingTouch(seekBar)
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isTracking = false
        listener?.onStopTrackingTouch(seekBar)
    }

    override fun setEnabled(enabled: Boolean) {
        isSeekBarVisible = enabled
        // Disabling mid-drag sends the stop to the caller's listener with this bar as the source.
        if (!enabled && isTracking) {
            listener?.onStopTrackingTouch(this)
        }
        super.setEnabled(enabled)
    }

    override fun setOnSeekBarChangeListener(l: SeekBar.OnSeekBarChangeListener?) {
        listener = l
        // Always registers this bar so the enabled gating applies; a null argument only clears the
        // forwarded listener.
        super.setOnSeekBarChangeListener(this)
    }

    fun setDots(dots: DoubleArray) {
        // Keeps the caller's array itself, so later writes to it show on the next redraw.
        dotsPositions = dots
        invalidate()
    }

    fun setBackground(background: SeekBarDrawable?) {
        setBackground(background as Drawable?)
    }

    fun setProgressDrawable(d: SeekBarDrawable?) {
        setProgressDrawable(d as Drawable?)
    }
}
