/*
 * Handles two-finger pinches on a frame in one of two modes, chosen by setFullscreen. Outside
 * fullscreen, a pinch whose fingers end farther apart than they began calls onFullscreenClick on
 * the registered listener, and nothing is zoomed. In fullscreen, the first two children are scaled
 * together during the pinch, capped at 2. On release they either snap to a scale that fills this
 * view in one dimension or return to 1.
 */
package ru.renritec.rutubeplayer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import ru.renritec.rutubeplayer.ui.view.playercontrols.IPlayerControlsListener

/** [PinchForScaleView] - кастом вью, масштабирующая первые два дочерних вью жестом pinch.
 */
internal class PinchForScaleView : FrameLayout {
    private val TAG by lazy { "PinchForScaleView" }
    /**
     * Shared by the zoom listener and setFullscreen; the first two children are always given this
     * same value.
     */
    private var scale = 1f
    private val scaleListener = object : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScale(detector: ScaleGestureDetector?): Boolean {
            if (detector == null) return false
            // Each step multiplies in the detector's factor, capped at 2: steps of 1.5 and 1.5
            // give 2.25, stored as 2. There is no lower limit while the fingers move. Child 0 must
            // exist; child 1 is optional.
            scale = Math.min(scale * detector.scaleFactor, 2f)
            getChildAt(0).also { child ->
                child.scaleX = scale
                child.scaleY = scale
            }
            getChildAt(1)?.also { child ->
                child.scaleX = scale
                child.scaleY = scale
            }
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
            // Every new gesture restarts at 1, so a zoom kept from the last release is dropped as
            // soon as the next pinch begins.
            scale = 1f
            getChildAt(0).also { child ->
                child.scaleX = scale
                child.scaleY = scale
            }
            getChildAt(1)?.also { child ->
                child.scaleX = scale
                child.scaleY = scale
            }
            return detector != null
        }

        override fun onScaleEnd(detector: ScaleGestureDetector?) {
            if (scale > 1f) {
                getChildAt(0).also { child ->
                    val width = child.width
                    val height = child.height
                    // View width and height are layout sizes and are unaffected by scaleX and
                    // scaleY. Example in a 1920x1080 view: a 1440x1080 child is narrower, giving
                    // 1920/1440 = 1.333. A 1920x810 child is not, giving 1080/810 = 1.333.
                    scale = if (width < getWidth()) getWidth() / width.toFloat()
                    else getHeight() / height.toFloat()
                    child.scaleX = scale
                    child.scaleY = scale
                }
                getChildAt(1)?.also { child ->
                    child.scaleX = scale
                    child.scaleY = scale
                }
            } else {
                // A pinch that ended at or below 1 leaves no zoom.
                scale = 1f
                getChildAt(0).also { child ->
                    child.scaleX = scale
                    child.scaleY = scale
                }
                getChildAt(1)?.also { child ->
                    child.scaleX = scale
                    child.scaleY = scale
                }
            }
        }
    }
    private val scaleDetector = ScaleGestureDetector(context, scaleListener)

    private var isFullscreen = false
    private var fullScreenListener: IPlayerControlsListener? = null

    /** Outside fullscreen a pinch does not zoom: spreading the fingers asks [listener] for fullscreen. */
    fun setFullScreenListener(listener: IPlayerControlsListener?) {
        fullScreenListener = listener
    }

    /** Leaving fullscreen drops the zoom. */
    fun setFullscreen(fullscreen: Boolean) {
        isFullscreen = fullscreen
        if (!fullscreen) {
            scale = 1f
            for (i in 0 until minOf(childCount, 2)) getChildAt(i).apply { scaleX = 1f; scaleY = 1f }
        }
    }

    private val fullscreenPinchDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // Product of the scale factors over one gesture; a value above 1 means the fingers spread.
        private var pinch = 1f

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            pinch = 1f
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            pinch *= detector.scaleFactor
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            if (pinch > 1f) fullScreenListener?.onFullscreenClick()
        }
    })

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    )

    constructor(context: Context) : super(context)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Each mode feeds only its own detector. The non-short-circuit or makes super.onTouchEvent
        // run for every event, and a null event is never passed to the fullscreen detector.
        if (!isFullscreen) return (event != null && fullscreenPinchDetector.onTouchEvent(event)) or super.onTouchEvent(event)
        return scaleDetector.onTouchEvent(event) or super.onTouchEvent(event)
    }
}
