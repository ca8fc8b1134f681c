package tech.galvatix.player.internal.core.extension

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import tech.galvatix.player.internal.core.utils.AnimatorListener

private const val SMOOTH_DURATION_MS = 200L
private const val PRESSED_SCALE = 0.85f

/**
 * Fades the view in.
 */
internal fun View.showSmooth() {
    animate().cancel()
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(SMOOTH_DURATION_MS).setListener(null)
}

/**
 * Fades the view out, hides it and then runs [onEnd].
 */
internal fun View.hideSmooth(onEnd: () -> Unit = {}) {
    animate().cancel()
    animate().alpha(0f).setDuration(SMOOTH_DURATION_MS).setListener(object : AnimatorListener {
        override fun onAnimationEnd(animation: android.animation.Animator) {
            animate().setListener(null)
            visibility = View.GONE
            onEnd()
        }
    })
}

/**
 * A press effect for the play/pause button: the view shrinks while touched. The touch counts as a
 * click when it is released within the view's bounds widened by [extendX] and [extendY] pixels;
 * otherwise the view only returns to its default state.
 */
@SuppressLint("ClickableViewAccessibility")
internal fun View.scaleSmoothEffectPlayPause(
    extendX: Int,
    extendY: Int,
    onTouchDown: () -> Unit,
    onClick: () -> Unit,
    onTouchToDefault: () -> Unit
) {
    setOnTouchListener { view, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(SMOOTH_DURATION_MS)
                onTouchDown()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.animate().scaleX(1f).scaleY(1f).setDuration(SMOOTH_DURATION_MS)
                val area = Rect(-extendX, -extendY, view.width + extendX, view.height + extendY)
                if (event.actionMasked == MotionEvent.ACTION_UP && area.contains(event.x.toInt(), event.y.toInt())) {
                    onClick()
                } else {
                    onTouchToDefault()
                }
            }
        }
        true
    }
}
