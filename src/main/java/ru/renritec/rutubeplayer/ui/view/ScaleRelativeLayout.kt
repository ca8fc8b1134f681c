/*
 * Lays out children at a fixed base size of 320 by 162 dp, converted to pixels by display density.
 * When either side of the given space is smaller, onMeasure shrinks each child uniformly through
 * scale and pivot so it fits, then shifts it with a translation so it sits centred.
 */
package ru.renritec.rutubeplayer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Container that scales its content down when there is less space than the base size
 */
class ScaleRelativeLayout : FrameLayout {
    private val maxWidth : Int = dpToPx(320)
    private val maxHeight : Int = dpToPx(162)

    constructor(ctx : Context, attrs : AttributeSet) : super(ctx, attrs)

    private fun dpToPx(dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return Math.round(dp.toFloat() * density)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val cnt = this.childCount

        for(i in 0 until cnt) {
            val child = this.getChildAt(i)
            run {
                // Height 0 skips scaling. Example at density 1: a space of 160 by 162 px gives
                // scales 0.5 and 1.0, and the smaller one, 0.5, is used so the child keeps its
                // proportions.
                if (height != 0 && (width < this.maxWidth || height < this.maxHeight)) {
                    val widthScale = width.toFloat() / this.maxWidth
                    val heightScale = height.toFloat() / this.maxHeight
                    val scale = if (widthScale < heightScale) widthScale else heightScale
                    child?.scaleX = scale
                    child?.scaleY = scale
                    child?.pivotX = this.maxWidth / 2f
                    child?.pivotY = this.maxHeight / 2f

                    // Children are still measured at the full base size while this view reports
                    // the available size, so the shrinking is purely visual.
                    super.onMeasure(MeasureSpec.makeMeasureSpec(this.maxWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(this.maxHeight, MeasureSpec.EXACTLY))
                    this.setMeasuredDimension(width, height)
                    return@run
                }
                child?.scaleX = 1f
                child?.scaleY = 1f

                // With at least the base size available, children stay unscaled and are measured
                // at the larger of the base size and the available size.
                super.onMeasure(MeasureSpec.makeMeasureSpec(Math.max(this.maxWidth, width), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(Math.max(this.maxHeight, height), MeasureSpec.EXACTLY))
            }

            // Shifts by half the size difference. For 160 px of width that is -80, which, with the
            // pivot at the base centre of 160, puts the scaled child's centre at 80, the middle of
            // the view.
            child?.translationX = ((width - this.maxWidth).toFloat()) / 2
            child?.translationY = ((height - this.maxHeight).toFloat()) / 2
        }
    }
}
