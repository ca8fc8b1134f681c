/*
 * Draws the text with a two-color linear gradient instead of a flat color. The colors and
 * direction come from the GradientTextView styleable attributes, with the current text color as
 * the fallback. onLayout turns them into a LinearGradient shader on the text paint whenever the
 * view's bounds change.
 */
package com.renleria.tntclub.base.view.custom

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.renleria.tntclub.base.R

class GradientTextView : AppCompatTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    enum class GradientOrientation {
        VERTICAL, HORIZONTAL
    }

    /**
     * Both colors start as the text color, so the gradient is flat until attributes or callers
     * change them. A change made after layout shows only at the next layout that changes the
     * bounds.
     */
    var startColor = currentTextColor
    var endColor = currentTextColor
    var orientation = GradientOrientation.HORIZONTAL

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.GradientTextView, 0, 0)
        startColor = a.getInt(R.styleable.GradientTextView_start_color, currentTextColor)
        endColor = a.getInt(R.styleable.GradientTextView_end_color, currentTextColor)
        // An orientation value of 0, or a missing attribute, gives HORIZONTAL; any other value
        // gives VERTICAL.
        orientation = if (a.getInt(R.styleable.GradientTextView_gradient_orientation, 0) == 0) GradientOrientation.HORIZONTAL else GradientOrientation.VERTICAL
        a.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // Horizontal runs along the middle row and vertical down the middle column. For a
            // 200x40 view that is (0,20) to (200,20), or (100,0) to (100,40). CLAMP extends the
            // end colors past these points.
            paint.shader = LinearGradient(
                    if (orientation == GradientOrientation.HORIZONTAL) 0f else width / 2f,
                    if (orientation == GradientOrientation.HORIZONTAL) height / 2f else 0f,
                    if (orientation == GradientOrientation.HORIZONTAL) width.toFloat() else width / 2f,
                    if (orientation == GradientOrientation.HORIZONTAL) height / 2f else height.toFloat(),
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP)
        }
    }

}
