/*
 * A vertical seek-bar indicator that starts fully transparent and draws two things: its progress
 * bar squeezed into the left part of the view, and an optional icon rotated into the bottom-right
 * corner. Subclasses feed values through setIndicator, then call setImageWith and show. show fades
 * the view in and posts a fade-out on a main-thread handler one second later. hide and detaching
 * both drop that pending fade-out.
 */
package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewPropertyAnimator

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.withSave

import tech.galvatix.player.R
import tech.galvatix.player.internal.core.utils.getDimen

/**
 * Seek bar indicator with an icon that fades out shortly after being shown.
 */
internal abstract class IndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    /**
     * Non-null while a fade-in from show is in effect; show starts a new fade-in only when this is
     * null.
     */
    private var currentAnimator: ViewPropertyAnimator? = null
    /**
     * Created on first use with no synchronisation, so it is only meant to be touched from the
     * main thread it posts to.
     */
    private val animateHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
    /**
     * Zero means no icon is drawn.
     */
    private var currentIconId: Int = 0

    protected var color = Color.WHITE

    init {
        // The view stays invisible until the first show call.
        alpha = 0f
        progressDrawable = SeekBarDrawable(
            Color.WHITE,
            getDimen(R.dimen.uma_indicator_view_seek_bar_width)
        )
    }

    abstract fun setIndicator(value: Int)

    private fun drawIcon(canvas: Canvas) {
        val paintIcon = Paint()
        paintIcon.color = color

        // Rotating the canvas 90° about the origin makes the position (height - bitmap width,
        // -width) place the icon flush in the bottom-right corner. For example, a 100x300 view
        // with a 24x24 icon shows it at x 76..100, y 276..300. The rotation is not restored, which
        // is why onDraw calls this after drawProgress.
        if (currentIconId != 0) {
            AppCompatResources.getDrawable(context, currentIconId)?.let {
                val srcBmp = it.toBitmap()
                canvas.rotate(90f)
                canvas.drawBitmap(
                    srcBmp,
                    height.toFloat() - srcBmp.width,
                    -width.toFloat(),
                    paintIcon
                )
            }
        }
    }

    private fun drawProgress(canvas: Canvas) {
        canvas.withSave {
            // This throws if the progress drawable has been replaced by something other than a
            // SeekBarDrawable, because the getter then returns null.
            canvas.drawBitmap(
                progressDrawable!!.toBitmap(measuredWidth, measuredHeight),
                null,
                getNarrowRect(measuredHeight.toFloat()),
                null
            )
        }
    }

    /**
     * With a width of 100 the rect spans x 0..80, so the bar is scaled into the left 80 percent.
     */
    private fun getNarrowRect(height: Float) = RectF(0f, 0f, width * INDICATOR_WEIGHT, height)

    override fun getBackground(): SeekBarDrawable? {
        return super.getBackground() as? SeekBarDrawable
    }

    override fun getProgressDrawable(): SeekBarDrawable? {
        return super.getProgressDrawable() as? SeekBarDrawable
    }

    private fun scheduledHide() {
        // Clearing first means repeated show calls keep only the latest fade-out, which runs one
        // second after the last show.
        animateHandler.removeCallbacksAndMessages(null)
        animateHandler.postDelayed({
            // Clearing the animator lets the next show() fade in again.
            currentAnimator = null
            animate().alpha(0f).withEndAction { currentAnimator = null }
        }, 1000)
    }

    fun hide() {
        animateHandler.removeCallbacksAndMessages(null)
        // Stops any running fade as well as the pending one, then snaps straight to transparent.
        animate().cancel()
        currentAnimator = null
        alpha = 0f
    }

    override fun onDetachedFromWindow() {
        // Drops a pending fade-out so it doesn't animate a detached view.
        animateHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        drawProgress(canvas)
        drawIcon(canvas)
    }

    protected fun setImageWith(@DrawableRes id: Int) {
        currentIconId = id
        invalidate()
    }

    protected fun show() {
        if (currentAnimator == null) {
            currentAnimator = animate().also {
                it.alpha(1f).start()
            }
        }
        scheduledHide()
    }

    private companion object {
        @Deprecated("Not supporting anymore", ReplaceWith("nothing"))
        const val INDICATOR_WEIGHT: Float = 0.8f
    }
}
