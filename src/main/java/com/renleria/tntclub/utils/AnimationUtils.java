/*
 * Animates view colours from one ARGB value to another with ArgbEvaluator, which blends each
 * channel, alpha included, separately. Each method builds a ValueAnimator, applies the
 * interpolated colour on every frame and starts it at once. No method keeps or cancels its
 * animator, so two calls on the same view run side by side, and each writes the property on every
 * frame.
 */
package com.renleria.tntclub.utils;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renleria.thtclub.R;

/** Colour transitions of views. */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    public static void animateTextColor(TextView textView, int toColor, int duration) {
        // It starts from the text colour the view has now, so a call made during an earlier
        // animation continues from the colour that animation had reached.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), textView.getCurrentTextColor(), toColor);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> textView.setTextColor((int) a.getAnimatedValue()));
        animator.start();
    }

    public static void animateColorFilter(ImageView imageView, int fromColor, int toColor, int duration) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, toColor);
        animator.setDuration(duration);
        // SRC_IN paints the animated colour only where the image has opaque pixels, keeping the
        // icon's shape while recolouring it.
        animator.addUpdateListener(a -> imageView.setColorFilter((int) a.getAnimatedValue(), PorterDuff.Mode.SRC_IN));
        animator.start();
    }

    /** Flashes the highlight colour and fades back to transparent, for a newly selected item. */
    public static void animateBackgroundColor(View view) {
        int highlight = ContextCompat.getColor(view.getContext(), R.color.color_accent);
        // Over 1500 ms the accent blends to fully transparent, so the view ends with no visible
        // background colour of its own.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), highlight, Color.TRANSPARENT);
        animator.setDuration(1500);
        animator.addUpdateListener(a -> view.setBackgroundColor((int) a.getAnimatedValue()));
        animator.start();
    }
}
