/*
 * Draws a stroke, white by default, along a rounded-rectangle outline whose traced length grows
 * with progress. onMeasure applies the stroke width to the paint. onSizeChanged then builds the
 * outline and its PathMeasure. onDraw cuts the stretch between the previous and the new progress
 * point and appends it to subPath, which holds everything drawn so far. Color, stroke width and
 * corner radius come from the DonutProgressView styleable in XML; the code-only constructor keeps
 * white, 100 px and 0.
 */
package ru.renritec.rutubeplayer.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import ru.renritec.rutubeplayer.R
import java.io.Serializable

/** [DonutProgressView] - кастом вью, рисующая прогресс по контуру прямоугольника со скруглёнными углами.
 */
internal class DonutProgressView : View, Serializable {

    private lateinit var progressPaint: Paint
    private val bounds = RectF()

    lateinit var path: Path
    /**
     * Read on a 0..5000 scale in onDraw; each change triggers a redraw.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    private var strokeWidth: Int = 100
    private var cornerRadius: Int = 0
    /**
     * Path length already copied into subPath; the next onDraw continues from this point.
     */
    private var start = 0f
    /**
     * Nothing in this class resets subPath, so segments from successive draws build up in it.
     */
    var subPath = Path()
    private var pathMeasure = PathMeasure()

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
        }
        path = Path()
        // Preview-only value so the layout editor shows a partial stroke.
        if (isInEditMode) progress = 30f
        val ta = context.theme.obtainStyledAttributes(attributeSet, R.styleable.DonutProgressView, 0, 0)
        progressPaint.color = ta.getInteger(R.styleable.DonutProgressView_dpvColor, progressPaint.color)
        strokeWidth = ta.getDimensionPixelSize(R.styleable.DonutProgressView_dpvStrokeWidth, strokeWidth)
        cornerRadius = ta.getDimensionPixelSize(R.styleable.DonutProgressView_dpvCornerRadius, cornerRadius)
        ta.recycle()
    }

    constructor(context: Context) : super(context) {
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
        }
        path = Path()
        if (isInEditMode) progress = 30f
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        // максимальное значение прогресса - 5000
        val progressPercent = progress / 5000f
        pathMeasure.getSegment(start, pathMeasure.length * progressPercent, subPath, true)
        start = (pathMeasure.length * progressPercent)
        canvas.drawPath(subPath, progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The width must be set here because onSizeChanged, which runs after measuring, reads it
        // back from the paint.
        progressPaint.strokeWidth = strokeWidth.toFloat()
        bounds.set(
            strokeWidth / 2f,
            strokeWidth / 2f,
            width - strokeWidth / 2f,
            height - strokeWidth / 2f
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Clockwise on screen, the outline runs from the middle of the right side, down around the
        // lower-right arc, left along the bottom, up the left side, right across the top, and back
        // down. It ends 5 px past its start so the two ends overlap. Left and top lie half a
        // stroke in; right and bottom lie a full stroke in. Example: w=400, h=200 and stroke 10
        // give a start at (390, 95).
        path.reset()
        val strW = progressPaint.strokeWidth
        bounds.inset(strW, strW)
        val strokeRadius = strW/2f

        val rightBound = w - progressPaint.strokeWidth
        val bottomBound = h - progressPaint.strokeWidth
        val cornerRadiusF = cornerRadius.toFloat()
        val cornerDiameter = 2 * cornerRadiusF

        val topEdge = strokeRadius
        val rightEdge = rightBound
        val bottomEdge = bottomBound
        val leftEdge = strokeRadius

        val topRightCorner = RectF(
            rightBound - cornerDiameter, bottomBound - cornerDiameter,
            rightBound, bottomBound
        )
        val bottomLeftCorner = RectF(
            strokeRadius, bottomBound - cornerDiameter,
            cornerDiameter, bottomBound
        )
        val bottomRightCorner = RectF(
            strokeRadius, strokeRadius,
            cornerDiameter, cornerDiameter
        )
        val topLeftCorner = RectF(
            rightBound - cornerDiameter, strokeRadius,
            rightBound, cornerDiameter
        )

        path.apply {
            moveTo(rightEdge, bottomBound / 2)
            arcTo(topRightCorner, 0f, 90f, false)
            lineTo(cornerRadiusF, bottomEdge)
            arcTo(bottomLeftCorner, 90f, 90f, false)
            lineTo(leftEdge, cornerRadiusF)
            arcTo(bottomRightCorner, 180f, 90f, false)
            lineTo(rightBound - cornerRadiusF, topEdge)
            arcTo(topLeftCorner, -90f, 90f, false)
            lineTo(rightEdge, bottomBound / 2 + 5f)
        }
        // forceClosed is false, so the measured length covers only the drawn outline, including
        // the 5 px overlap.
        pathMeasure = PathMeasure(path, false)
    }
}
