/*
 * Lets callers implement Animator.AnimatorListener by overriding only the callbacks they need,
 * since every callback defaults to doing nothing.
 */
package tech.galvatix.player.internal.core.utils

import android.animation.Animator

internal interface AnimatorListener : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
