/*
 * Turns touches on a full-size overlay into component events. Scrolls, single and double taps, and
 * pinch direction are sent through the optional ComponentEventManager, with coordinates in an
 * EventBundle where needed. Every touch goes to both a gesture detector and a scale detector, and
 * the parent is kept from intercepting while a finger is down. Vertical scrolls that start within
 * the status bar height are ignored, and that height is read again from system resources when
 * onEvent receives one of the listed screen change codes.
 */
package tech.galvatix.player.internal.feature.gestures

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import tech.galvatix.player.internal.core.component.controller.ComponentEventManager
import tech.galvatix.player.internal.core.component.controller.ComponentEvents
import tech.galvatix.player.pub.component.PlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.statistic.EventBundleExtras
import tech.galvatix.player.pub.statistic.UmaPlayerEvents

/**
 * Component which handles gestures and reports them to [ComponentEventManager]
 */
@SuppressLint("ClickableViewAccessibility")
internal class GestureComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    componentEventManager: ComponentEventManager? = null
) : FrameLayout(context, attrs, defStyleAttr), VisualComponent, PlayerEventListener {

    override val playerEvents = intArrayOf(
        UmaPlayerEvents.SCREEN_PORTRAIT, UmaPlayerEvents.FULLSCREEN_PORTRAIT, UmaPlayerEvents.FULLSCREEN_LANDSCAPE
    )
    /**
     * Event codes that trigger a new status bar height lookup in onEvent; every other code is
     * ignored there.
     */
    private val screenChangeEvents = intArrayOf(
        29, 30, 31
    )

    /**
     * Stays 0 until the first matching onEvent, so until then every scroll that starts at a y
     * above 0 is reported.
     */
    private var statusBarHeight = 0

    private val scaleGestureDetector = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        // Overwritten on each onScale call, so it holds the factor of the latest scale step, not
        // the factor at the start of the gesture.
        var startScale = 0f

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            startScale = detector?.scaleFactor ?: 0f
            return true
        }

        @Suppress("SameReturnValue")
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            val endScale = detector?.scaleFactor ?: SCALE_INVISIBLE
            // Compares the last step's factor with the detector's factor at the end. For example,
            // 1.2 then 0.9 sends ON_ZOOM, 0.9 then 1.2 sends ON_PINCH, and equal values send
            // nothing.
            when {
                // scale down
                startScale > endScale -> componentEventManager?.notify(
                    ComponentEvents.ON_ZOOM
                )

                // scale up
                startScale < endScale -> componentEventManager?.notify(
                    ComponentEvents.ON_PINCH
                )
            }
        }
    }

    private val gestureListener =
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(
                e1: MotionEvent?, e2: MotionEvent, distanceX: Float,
                distanceY: Float
            ): Boolean {
                // e1 is the down event that began the scroll, and its y decides the status bar
                // check. For example, a start at y 40 with statusBarHeight 63 is dropped. The
                // reported x comes from the current event e2.
                e1?.run {
                    if (y > statusBarHeight) {
                        val eventBundle = EventBundle().apply {
                            put(EventBundleExtras.DISTANCE_Y, distanceY)
                            put(EventBundleExtras.X, e2?.x)
                        }
                        componentEventManager?.notify(ComponentEvents.ON_VERTICAL_SCROLL, eventBundle)
                    }
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }

            override fun onDown(event: MotionEvent): Boolean {
                return true
            }

            // The detector calls this only when no second tap follows, so a double tap sends
            // ON_DOUBLE_TAP_SCREEN without a single-tap event before it.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                componentEventManager?.notify(ComponentEvents.ON_SINGLE_TAP_SCREEN, getPositionBundle(e))
                return true
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // Flings are consumed without sending any event.
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                componentEventManager?.notify(ComponentEvents.ON_DOUBLE_TAP_SCREEN, getPositionBundle(e))
                return true
            }

            // Only the x coordinate of the tap is sent.
            private fun getPositionBundle(e: MotionEvent) =
                EventBundle().apply {
                    put(EventBundleExtras.X, e.x)
                }
        }

    override val frameLayoutParams: LayoutParams get() =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    init {
        val detector = GestureDetectorCompat(context, gestureListener)
        val scaleDetector = ScaleGestureDetector(context, scaleGestureDetector)
        // The listener returns whatever the scale detector returns; the gesture detector's result
        // is not used.
        setOnTouchListener { v, event ->
            when (event.action) {
                // While a finger is down, ancestors may not intercept the touch stream, so an
                // enclosing container cannot take over the scroll. The block is lifted on
                // ACTION_UP.
                MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            detector.onTouchEvent(event)
            scaleDetector.onTouchEvent(event)
        }
    }

    private fun getStatusBarHeight(): Int {
        // Looks up the framework's status_bar_height dimension by name. An identifier of 0 means
        // it was not found, and the height then falls back to 0, so no scroll is filtered.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        }else{
            0
        }
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        if (event in screenChangeEvents) {
            updateStatusBarHeight()
        }
    }

    private fun updateStatusBarHeight(){
        statusBarHeight = getStatusBarHeight()
    }

    private companion object {
        // if we can't get the value for some reason, so let's stay invisible
        const val SCALE_INVISIBLE: Float = 0f
    }
}
