/*
 * Blends two packed ARGB colors for Android property animations. evaluate unpacks each channel to
 * the range 0 to 1, moves red, green and blue through a 2.2 power curve before mixing, mixes alpha
 * directly, then repacks the rounded results into one int. getInstance hands out one shared
 * instance.
 */
package com.renleria.tntclub.ui;

import android.animation.TypeEvaluator;

public final class ArgbEvaluator implements TypeEvaluator {
    /**
     * Private, so sInstance is the only instance.
     */
    private ArgbEvaluator() {
    }

    public static ArgbEvaluator getInstance() {
        return sInstance;
    }

    // Interpolates the color channels in linear space (gamma 2.2), then converts back.
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer, or the cast throws ClassCastException.
        int startInt = (Integer) startValue;
        float startA = ((float) ((startInt >> 24) & 255)) / 255.0f;
        float startR = (float) Math.pow((double) (((float) ((startInt >> 16) & 255)) / 255.0f), 2.2d);
        float startG = (float) Math.pow((double) (((float) ((startInt >> 8) & 255)) / 255.0f), 2.2d);
        float startB = (float) Math.pow((double) (((float) (startInt & 255)) / 255.0f), 2.2d);
        int endInt = (Integer) endValue;
        float endR = (float) Math.pow((double) (((float) ((endInt >> 16) & 255)) / 255.0f), 2.2d);
        float endG = (float) Math.pow((double) (((float) ((endInt >> 8) & 255)) / 255.0f), 2.2d);
        // Alpha is mixed as a straight value, with no power curve.
        float a = ((((float) ((endInt >> 24) & 255)) / 255.0f) - startA) * fraction + startA;
        float r = ((endR) - startR) * fraction + startR;
        float g = ((endG) - startG) * fraction + startG;
        float b = (((float) Math.pow((double) (((float) (endInt & 255)) / 255.0f), 2.2d)) - startB) * fraction + startB;
        // 0.4545... is 1/2.2, which undoes the earlier curve; from black to white at fraction 0.5,
        // r is 0.5, 0.5^(1/2.2) is about 0.7297, and times 255 that gives 186.07, so each color
        // channel becomes 186 (0xBA) and the result is 0xFFBABABA.
        float redValue = ((float) Math.pow((double) r, 0.45454545454545453d)) * 255.0f;
        float greenValue = ((float) Math.pow((double) g, 0.45454545454545453d)) * 255.0f;
        float blueValue = ((float) Math.pow((double) b, 0.45454545454545453d)) * 255.0f;
        int alpha = Math.round(a * 255.0f);
        int red = Math.round(redValue);
        // Alpha goes to bits 24-31, red to 16-23, green to 8-15 and blue to 0-7; an alpha of 255
        // makes the int negative, which is the normal packed form.
        return Integer.valueOf((Math.round(blueValue) | (Math.round(greenValue) << 8) | (alpha << 24) | (red << 16)));
    }

    private static final ArgbEvaluator sInstance = new ArgbEvaluator();
}
