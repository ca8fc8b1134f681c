package ru.renritec.rutubeplayer.ui.view.skip

import android.animation.ArgbEvaluator

/** A frame of the skip animation: circle colour, triangle scale and colour, text alpha and colour. */
data class AnimationPoint(
    val circleColor: Int,
    val triangleScale: Float,
    val triangleColor: Int,
    val textAlpha: Float,
    val textColor: Int
) {
    /** The frame at fraction [p] (0..1) of the way from this one to [end]. */
    fun interpolateTo(p: Float, end: AnimationPoint): AnimationPoint {
        val argb = ArgbEvaluator()
        return AnimationPoint(
            argb.evaluate(p, circleColor, end.circleColor) as Int,
            triangleScale + (end.triangleScale - triangleScale) * p,
            argb.evaluate(p, triangleColor, end.triangleColor) as Int,
            textAlpha + (end.textAlpha - textAlpha) * p,
            argb.evaluate(p, textColor, end.textColor) as Int
        )
    }
}
