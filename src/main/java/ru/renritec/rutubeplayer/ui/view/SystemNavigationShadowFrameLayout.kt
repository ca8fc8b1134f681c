/*
 * Hides the system bars of the hosting Activity while in fullscreen outside multi-window mode,
 * pads its content by the last window insets in that state, and shades the area around the player
 * controls. Each public setter stores a flag and runs updatePaddings, which applies system UI and
 * padding and requests a redraw when the state flips. onApplyWindowInsets records fresh insets and
 * re-applies the current padding choice, and onDraw reads the same flags.
 */
package ru.renritec.rutubeplayer.ui.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import io.reactivex.disposables.Disposable
import ru.renritec.rutubeplayer.R
import ru.renritec.rutubeplayer.helper.setSystemUiHiddenSticky

/**
 * Контейнер, который в полноэкранном режиме скрывает системный UI, применяет отступы
 * от системных окон и затемняет область вокруг контролов плеера.
 */
open class SystemNavigationShadowFrameLayout : FrameLayout {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var child : View? = null
    private var disposable : Disposable? = null

    private val zeroPaddings = Rect(0, 0, 0, 0)
    /**
     * Starts as the shared zero rect and is replaced by a new Rect on each insets pass rather than
     * mutated.
     */
    private var lastWindowInsetsPadding: Rect = zeroPaddings
    private var showPaddings = false

    private var isSystemUiVisible = false
    private var isPlayerControlsVisible = false
    @JvmField protected var isFullscreen = false
    private var isMultiWindow = false

    constructor(ctx : Context, attrs : AttributeSet) : super(ctx, attrs) {
        paint.color = -0x78000000

        // fitsSystemWindows makes the default inset handling write the insets into this view's
        // padding, where onApplyWindowInsets picks them up; setWillNotDraw(false) is needed for
        // onDraw to run on a FrameLayout.
        this.fitsSystemWindows = true
        this.setWillNotDraw(false)
    }

    constructor(ctx : Context) : super(ctx)

    /**
     * Walks the ContextWrapper chain through baseContext until an Activity is found, and returns
     * null if the chain ends without one.
     */
    private fun getActivity(): Activity? {
        var context: Context? = this.context

        while(context is ContextWrapper) {
            if (context is Activity) {
                return context
            }

            context = context.baseContext
        }

        return null
    }

    private fun setShowPaddings(value : Boolean) {
        showPaddings = value

        if (value) {
            this.setPadding(lastWindowInsetsPadding.left, lastWindowInsetsPadding.top, lastWindowInsetsPadding.right, lastWindowInsetsPadding.bottom)
        } else {
            this.setPadding(0, 0, 0, 0)
        }
    }

    private fun updatePaddings() {
        val isFullScreenWithoutSystemControls = isFullscreen && !isMultiWindow

        // Without an Activity nothing changes, including the flags that onDraw reads.
        val activity = getActivity() ?: return

        setSystemUiHiddenSticky(isFullScreenWithoutSystemControls, activity)
        setShowPaddings(isFullScreenWithoutSystemControls)

        // Invalidating only when the state flips makes onDraw add or remove the shading once per
        // transition.
        if (isSystemUiVisible != isFullScreenWithoutSystemControls) {
            if (isSystemUiVisible != isFullScreenWithoutSystemControls) {
                invalidate()
            }

            isSystemUiVisible = isFullScreenWithoutSystemControls
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets? {
        // Super applies the insets as padding here. They are stored and then replaced with zero
        // padding unless padding is currently wanted, so insets that arrive while not fullscreen
        // are kept for later.
        val retVal = super.onApplyWindowInsets(insets)

        lastWindowInsetsPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
        setShowPaddings(showPaddings)

        return retVal
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Shading is drawn only in the fullscreen, non multi-window state set by updatePaddings.
        if (!showPaddings || !isSystemUiVisible) {
            return
        }

        // Looked up once and cached; if it is not found, the search is repeated on the next draw.
        if (child == null) {
            child = this.findViewById(R.id.amPlayerConstols)
        }

        val c = child

        if (c != null) {
            /**
             * Затемняем область вокруг контролов плеера
             */
            if (c.top > 0)
                canvas?.drawRect(0f, 0f, width.toFloat(), c.top.toFloat(), paint)

            // After the top strip, at most one more strip is drawn, checked in the order left,
            // right, bottom. The left and right strips start at the controls' top edge, and the
            // bottom strip starts at their bottom edge.
            if (c.left > 0) {
                canvas?.drawRect(0f, c.top.toFloat(), c.left.toFloat(), height.toFloat(), paint)
            } else if (c.right < width - 1) {
                canvas?.drawRect(c.right.toFloat(), c.top.toFloat(), width.toFloat(), height.toFloat(), paint)
            } else if (c.bottom < height - 1) {
                canvas?.drawRect(0f, c.bottom.toFloat(), width.toFloat(), height.toFloat(), paint)
            }
        }
    }

    /**
     * Each setter stores its flag and immediately recomputes system UI, padding and shading.
     */
    fun setFullscreen(value: Boolean) {
        isFullscreen = value
        updatePaddings()
    }

    fun setMultiWindow(value: Boolean) {
        isMultiWindow = value
        updatePaddings()
    }

    fun setPlayerControlsVisible(value: Boolean) {
        isPlayerControlsVisible = value
        updatePaddings()
    }
}
