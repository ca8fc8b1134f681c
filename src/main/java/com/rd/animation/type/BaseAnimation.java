/*
 * Wraps an Android Animator that a subclass builds in createAnimator, and adds a duration setter
 * plus start and end calls that are skipped when they would do nothing. The listener is stored
 * before createAnimator runs, so the subclass can attach it to the new animator.
 */
package com.rd.animation.type;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.rd.animation.controller.ValueController;

// to start animation
// define value animator (depends on animation type)
// define listener with controller
// start/stop animation

@SuppressWarnings("unchecked")
public abstract class BaseAnimation<T extends Animator> {

    protected T animator;
    protected long animationDuration = 350;
    protected ValueController.UpdateListener listener;

    public BaseAnimation(ValueController.UpdateListener listener) {
        this.listener = listener;
        // createAnimator is called from inside this constructor, so it runs before any subclass
        // field initializers.
        this.animator = createAnimator();
    }

    public abstract T createAnimator();

    @SuppressWarnings("unchecked")
    public final BaseAnimation duration(long duration) {
        animationDuration = duration;

        // Only a ValueAnimator gets the new duration here; any other animator type just has it
        // kept in animationDuration.
        if (animator instanceof ValueAnimator) {
            animator.setDuration(duration);
        }

        return this;
    }

    public final void end() {
        // end() is skipped unless the animator has started, and start() is skipped while it is
        // running.
        if (animator != null && animator.isStarted()) {
            animator.end();
        }
    }

    public final void start() {
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }
}
