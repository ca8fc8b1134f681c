/*
 * Draws a seek-bar track as three horizontal bands of thickness tintHeight. The played part is
 * drawn first in the given colour. The buffered part and the full track follow on top, in white at
 * half the main paint's alpha.
 */
package tech.galvatix.player.internal.core.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt

import kotlin.properties.Delegates

/**
 * Default [SeekBar] customized drawable.
 */
internal open class SeekBarDrawable(
    @ColorInt color: Int,
    private val tintHeight: Int,
    private val thumbHeight: Int? = null
) : Drawable() {
    private val paint = Paint().apply { this.color = color }
    private val paintBackground = Paint().apply { this.color = Color.WHITE }

    var percentage = 0f
    /**
     * Both values are read as a percent of the width. Unlike percentage, changing this one redraws
     * the drawable by itself.
     */
    var bufferingPercentage by Delegates.observable(0) { _, old, new ->
        if (new != old) invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // A 200 px wide bound with percentage 25 gives an active width of 50.
        val newActiveWidth = bounds.width() * percentage / 100
        val newBufferingWidth = bounds.width().toFloat() * bufferingPercentage / 100

        // This holds the full thumb or bound height; drawNarrowRectF halves it to find the band's
        // centre line.
        val halfThumbHeight = (thumbHeight ?: bounds.height()).toFloat()

        paintBackground.alpha = paint.alpha / 2

        drawNarrowRectF(canvas, halfThumbHeight, newActiveWidth, paint)
        drawNarrowRectF(canvas, bounds.height().toFloat(), newBufferingWidth, paintBackground)
        drawNarrowRectF(canvas, halfThumbHeight, bounds.width().toFloat(), paintBackground)
    }

    private fun drawNarrowRectF(canvas: Canvas, height: Float, width: Float, paint: Paint) {
        val halfHeight = height / 2
        // tintHeight / 2 is integer division, so a tintHeight of 5 gives a band from centre - 2 to
        // centre + 2.
        val rectF = RectF(0f, halfHeight - tintHeight / 2, width, halfHeight + tintHeight / 2)
        canvas.drawRect(rectF, paint)
    }

    /**
     * Only the main paint takes this alpha; the background paint follows at half strength on the
     * next draw.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        paintBackground.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
