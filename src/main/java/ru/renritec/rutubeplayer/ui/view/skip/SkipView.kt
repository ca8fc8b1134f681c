/*
 * Draws an animated skip hint on the player and turns double taps near the side edges into skip
 * callbacks. animateSkip replaces a queue of four timed steps that last 800 ms in total. Each
 * onDraw drops finished steps, interpolates the current one by wall-clock time, paints a large
 * circle, two triangles and the label on the chosen side, and requests another frame until the
 * queue empties, then reports onSkipAnimationFinished. Touches go first to touchBelow and then to
 * a GestureDetector, whose single-tap handler keeps an Rx timer in doubleTapDisposable as the
 * double-tap window.
 */
package ru.renritec.rutubeplayer.ui.view.skip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Region
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

import java.util.LinkedList
import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

import ru.renritec.rutubeplayer.R
import ru.renritec.rutubeplayer.ui.view.SystemNavigationShadowFrameLayout

@SuppressLint("SpUsage")
open class SkipView(ctx: Context, attrs: AttributeSet) : SystemNavigationShadowFrameLayout(ctx, attrs) {

    private val TAG by lazy { "SkipView" }

    var clickListener: SkipViewListener? = null
    /**
     * Non-null while a tap window is open: 330 ms after a first tap, or 800 ms after a skip tap.
     * Each timer's callback sets it back to null.
     */
    var doubleTapDisposable: Disposable? = null

    /**
     * Gates both the forwarding to touchBelow and all tap handling; when false, onDown returns
     * false, so the detector reports the gesture as not consumed.
     */
    var shouldInterceptClickOrTouch: Boolean = true

    private val trianglePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val transparentPaint: Paint = Paint()

    private val triangleGrayColor = 0xfaaaaaaa.toInt()
    private val circleColor = ContextCompat.getColor(context, R.color.skip_color)
    private val elementsCenterXOffset = dpToPx(76)
    private val totalHeight = dpToPx(78)
    private val arrowCenterOffsetTop = dpToPx(22)
    private val triangleSize = dpToPx(18).toFloat()
    private val textCenterOffsetTop = dpToPx(60).toFloat()


    /**
     * Consecutive steps in time order, each starting where the previous one ends; getCurrentStep
     * pops expired ones from the head.
     */
    private var animationSteps: LinkedList<AnimationStep> = LinkedList()
    /**
     * Set by animateSkip and cleared by onDraw once the queue is empty, so the finished callback
     * fires once per run.
     */
    private var isAnimating: Boolean = false
    private var lastText: String? = null

    private var extraBottomDrawingInDP = 8

    init {
        trianglePaint.setShadowLayer(dpToPx(3).toFloat(), 0f, 0f, 0x40000000)
        trianglePaint.style = Paint.Style.FILL

        textPaint.color = 0xffffffff.toInt()
        textPaint.textSize = dpToPx(12).toFloat()
        textPaint.letterSpacing = 0.02f

        circlePaint.style = Paint.Style.FILL

        transparentPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        transparentPaint.color = Color.TRANSPARENT

        shouldInterceptClickOrTouch = true
    }

    /**
     * The vertical base runs from y - size/2 to y + size/2 at x, and the apex lies size * sin 60°
     * (about 0.866 * size, the height of an equilateral triangle) to the right or left, depending
     * on the sign factor.
     */
    private fun drawTriangle(canvas: Canvas, x: Float, y: Float, size: Float, color: Int, isArrowPointedRight: Boolean) {
        trianglePaint.color = color
        val p = Path()
        val arrowDirectionXCorrection = if (isArrowPointedRight) 1 else -1
        //Координаты вершин точек
        if (isArrowPointedRight) {
            //стрелка вправо
            p.moveTo(x, (y - size / 2))
            p.lineTo(x, (y + size / 2))
            p.lineTo(x + (size * sin(Math.toRadians(60.0)).toFloat()) * arrowDirectionXCorrection, y)
        } else {
            //стрелка влево
            p.moveTo(x, (y - size / 2))
            p.lineTo(x, (y + size / 2))
            p.lineTo(x + (size * sin(Math.toRadians(60.0)).toFloat()) * arrowDirectionXCorrection, y)
        }
        p.close()
        canvas.drawPath(p, trianglePaint)
    }

    /**
     * Progress is linear wall-clock time clamped to [0, 1]: for a step from 1000 to 1100 ms, at
     * 1050 ms p = 50 / 100 = 0.5; before the start it clamps to 0 and after the finish to 1.
     */
    private fun getCurrentPoint(animationStep: AnimationStep): AnimationPoint {
        val p = max(
            min(
                (System.currentTimeMillis() - animationStep.timestampStart) /
                        (animationStep.timestampFinish - animationStep.timestampStart).toFloat(),
                1f
            ),
            0f
        )
        return animationStep.start.interpolateTo(p, animationStep.end)
    }

    /**
     * Recursion discards every step whose finish time has already passed and returns the first one
     * still running, or null when none is left.
     */
    private fun getCurrentStep(): AnimationStep? {
        if (animationSteps.isNullOrEmpty()) return null
        val firstStep = animationSteps[0]
        if (firstStep.timestampFinish < System.currentTimeMillis()) {
            animationSteps.removeAt(0)
            return getCurrentStep()
        }
        return firstStep
    }

    private val textBounds = Rect()

    fun animateSkip(skippingText: String, isRight: Boolean) {
        lastText = skippingText
        // Masking with 0xffffff clears the alpha byte, so the circle starts fully transparent in
        // its own hue, and the text starts as transparent white.
        val initialAnimationPoint = AnimationPoint(0xffffff and circleColor, 1f, Color.WHITE, 0f, 0x00FFFFFF)

        val currentStep = getCurrentStep()
        val currentTimeMillis = System.currentTimeMillis()

        // If a run is already in progress, the new fade-in starts from the current interpolated
        // point, so a repeated skip continues from the visible colours instead of jumping back.
        val stepFadeIn1 = AnimationStep(
            currentStep?.run { getCurrentPoint(this) } ?: initialAnimationPoint,
            AnimationPoint(circleColor, 1f, Color.WHITE, 1f, Color.WHITE),
            AccelerateDecelerateInterpolator(),
            isRight,
            currentTimeMillis,
            currentTimeMillis + 100L
        )

        val changeColors = 250L
        // тут меняется цвет и становится серым
        val stepAppear2_1 = AnimationStep(
            stepFadeIn1.end,
            AnimationPoint(circleColor, 0.9f, triangleGrayColor, 1f, Color.WHITE),
            DecelerateInterpolator(),
            isRight,
            stepFadeIn1.timestampFinish,
            stepFadeIn1.timestampFinish + changeColors
        )

        // возврат к предыдущему состоянию
        val stepAppear2_2 = AnimationStep(
            stepAppear2_1.end,
            stepAppear2_1.start,
            AccelerateInterpolator(),
            isRight,
            stepAppear2_1.timestampFinish,
            stepAppear2_1.timestampFinish + changeColors
        )

        // The four durations are 100 + 250 + 250 + 200 = 800 ms from the call to the end of the
        // fade-out.
        val stepFadeOut = AnimationStep(
            stepAppear2_2.end,
            initialAnimationPoint,
            AccelerateDecelerateInterpolator(),
            isRight,
            stepAppear2_2.timestampFinish,
            stepAppear2_2.timestampFinish + 200L
        )

        // Any unfinished earlier sequence is dropped and replaced, not queued behind.
        animationSteps.clear()
        animationSteps.addAll(listOf(stepFadeIn1, stepAppear2_1, stepAppear2_2, stepFadeOut))
        isAnimating = true
        // Starts the frame loop; onDraw keeps scheduling frames while steps remain.
        postInvalidateOnAnimation()
    }

    override fun onDraw(canvas: Canvas?) {
        val currentStep = getCurrentStep()

        // Outside fullscreen, the bottom extraBottomDrawingInDP (8 dp) strip is clipped off, for
        // example a 400 px view at 2 px per dp draws only down to 384 px.
        if (!isFullscreen) {
            canvas?.save()
            canvas?.clipRect(0f, 0f, width.toFloat(), height.toFloat() - dpToPx(extraBottomDrawingInDP), Region.Op.INTERSECT)
        }

        if (isAnimating) {
            // The queue emptied since the last frame, so the run is over and the listener is told
            // once.
            if (currentStep == null) {
                clickListener?.onSkipAnimationFinished()
                isAnimating = false
            } else {
                val currentPoint = getCurrentPoint(currentStep)
                val xElements: Float = if (currentStep.isRight) {
                    width - elementsCenterXOffset.toFloat()
                } else {
                    elementsCenterXOffset.toFloat()
                }
                // Centres a block of totalHeight vertically; the arrows sit 22 dp and the text
                // centre 60 dp below its top.
                val yTop = ((height / 2f) - (totalHeight / 2))

                val yArrows = yTop + arrowCenterOffsetTop

                // The radius is twice the height and the centre lies that far past the middle, so
                // the near edge always meets the horizontal centre: with width 1000 and height
                // 400, centre x is 1300, radius 800, edge at 500.
                val circleRadius = height * 2f
                val circleX = width / 2f + ((if (currentStep.isRight) 1 else -1) * circleRadius)
                val circleY = height / 2f

                // цвет
                circlePaint.color = currentPoint.circleColor
                canvas?.drawCircle(circleX, circleY, circleRadius, circlePaint)

                if (canvas == null) return

                // цвет
                val textColor = currentPoint.textColor
                val textToDraw: String = lastText ?: ""

                val yText = yTop + textCenterOffsetTop

                textPaint.color = textColor
                textPaint.getTextBounds(textToDraw, 0, textToDraw.length, textBounds)
                // Subtracting the bounds' exact centre puts the text's visual centre at
                // (xElements, yText) instead of its baseline start.
                canvas.drawText(textToDraw, xElements - textBounds.exactCenterX(), yText - textBounds.exactCenterY(), textPaint)

                val correctedSize = triangleSize * currentPoint.triangleScale

                // ещё маленькие треугольники, размер отличается на [меняется] коэфициент * размер, стандартный коэффициент 1
                val triangle2X = xElements + (if (currentStep.isRight) 0f else (3 * correctedSize / 4))
                val triangle1X = triangle2X - (3 * correctedSize / 4)
                drawTriangle(canvas, triangle1X, yArrows, correctedSize, currentPoint.triangleColor, currentStep.isRight)
                drawTriangle(canvas, triangle2X, yArrows, correctedSize, currentPoint.triangleColor, currentStep.isRight)

                if (isAnimating) postInvalidateOnAnimation()
            }
        }

        if (!isFullscreen) {
            canvas?.restore()
        }

        // Called after restore, so the superclass draws without this view's bottom clip.
        super.onDraw(canvas)
    }

    /**
     * Scales by horizontal physical dpi over the 160 dpi baseline: at xdpi 320, 76 dp becomes 152
     * px.
     */
    private fun dpToPx(dp: Int) = Math.round(resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT * dp)

    internal val nextTapDelay = 330L

    /**
     * Fraction of the width on each side that counts as a skip zone: with width 1000, taps below
     * 400 skip back, above 600 skip forward, and the middle does nothing.
     */
    internal val clickablePart = 0.4

    /** The view beneath, which still gets the touches this view takes, so a pinch reaches it. */
    var touchBelow: View? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        // The event is forwarded before the detector sees it, so the view below also receives
        // every touch while this view handles taps.
        if (shouldInterceptClickOrTouch) touchBelow?.dispatchTouchEvent(event)
        return gestureDetector.onTouchEvent(event)
    }

    private val gestureDetector = GestureDetector(ctx, object : GestureDetector.OnGestureListener {
        override fun onShowPress(e: MotionEvent?) {
            // do nothing
        }

        // Returning false for ACTION_DOWN makes onTouchEvent report the gesture as unhandled, so
        // further events of that gesture are not delivered here.
        override fun onDown(e: MotionEvent?): Boolean = shouldInterceptClickOrTouch

        override fun onSingleTapUp(event: MotionEvent?): Boolean {
            if (event == null) return false

            // Only a single-pointer release counts, so lifting a finger during a pinch is ignored.
            if (shouldInterceptClickOrTouch && event.action == MotionEvent.ACTION_UP && event.pointerCount == 1) {
                if (doubleTapDisposable == null) {
                    // The first tap only starts a 330 ms timer; a tap before it fires takes the
                    // second branch, otherwise the callback clears the field and the next tap
                    // counts as a first tap again.
                    doubleTapDisposable = Single.timer(nextTapDelay, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<Long> {
                            doubleTapDisposable = null
                        }, Functions.ON_ERROR_MISSING)
                } else {
                    // Every tap inside an open window refreshes it to 800 ms, so a fast series of
                    // taps gives a skip for each tap after the first.
                    doubleTapDisposable?.dispose()

                    // заинвалидировали предыдущий даблтап таймаут и установили новый
                    doubleTapDisposable = Single.timer(800L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<Long> {
                            doubleTapDisposable = null
                        }, Functions.ON_ERROR_MISSING)

                    // A tap in the middle zone still renews the window but produces no callback;
                    // the argument is true for the right-hand zone.
                    if (event.x < width * clickablePart || event.x > width * (1 - clickablePart)) {
                        // тап по краю: пропуск вперёд (справа) или назад (слева)
                        clickListener?.onSkipClick(event.x > width * (1 - clickablePart))
                    }
                }
                // The tap is consumed whether or not it caused a skip.
                return true
            }

            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean = false
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean = false
        override fun onLongPress(e: MotionEvent?) {
            // do nothing
        }
    })
}
