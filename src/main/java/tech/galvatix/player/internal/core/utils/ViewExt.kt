/*
 * Provides visibility and dimension helpers for views, plus fades that make the view visible when
 * the fade starts and, when fading out, set it GONE once the fade ends or is cancelled.
 */
package tech.galvatix.player.internal.core.utils

import android.animation.Animator
import android.content.Context
import android.view.View
import androidx.annotation.DimenRes

/**
 * Only VISIBLE views change, so an INVISIBLE view stays INVISIBLE instead of becoming GONE.
 */
internal inline fun View.hideWithCheck() {
    if (visibility == View.VISIBLE) visibility = View.GONE
}

internal inline fun View.invisibleWithCheck() {
    if (visibility == View.VISIBLE) visibility = View.INVISIBLE
}

internal inline fun View.showWithCheck() {
    if (visibility == View.GONE || visibility == View.INVISIBLE)
        visibility = View.VISIBLE
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun View.getDimen(@DimenRes id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun Context.getDimen(id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun View.getDimension(id: Int): Float {
    return resources.getDimension(id)
}

internal fun View.hideWithAlpha() {
    showHideWithAlpha(false)
}

internal fun View.showWithAlpha() {
    showHideWithAlpha(true)
}

private fun View.showHideWithAlpha(isShow: Boolean) {
    val newAlpha = if (isShow) 1f else 0f
    // setListener sets the listener on the view's shared animator, so a later fade's listener
    // takes the place of an earlier fade's listener.
    this.animate().alpha(newAlpha).setListener(object : AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // Starting from the opposite alpha makes every fade run the full range, from 0 to 1 or
            // from 1 to 0, even if the view was partway through a fade.
            this@showHideWithAlpha.alpha = if (isShow) 0f else 1f
            this@showHideWithAlpha.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            this@showHideWithAlpha.alpha = newAlpha
            if (!isShow) {
                this@showHideWithAlpha.visibility = View.GONE
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            this@showHideWithAlpha.alpha = newAlpha
            if (!isShow) {
                this@showHideWithAlpha.visibility = View.GONE
            }
        }
    })
}
