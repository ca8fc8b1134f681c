package ru.renritec.rutubeplayer.ui.view.skip

import android.view.animation.Interpolator

/** One step of the skip animation, from [start] to [end] between two timestamps, on one side. */
data class AnimationStep(
    val start: AnimationPoint,
    val end: AnimationPoint,
    val interpolator: Interpolator,
    val isRight: Boolean,
    val timestampStart: Long,
    val timestampFinish: Long
)
