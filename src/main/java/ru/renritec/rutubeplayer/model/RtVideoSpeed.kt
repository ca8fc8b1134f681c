package ru.renritec.rutubeplayer.model

/** Playback speeds the player offers. */
enum class RtVideoSpeed(val coefficient: Float) {
    SLOW(0.5f),
    SLOWER(0.75f),
    NORMAL(1f),
    FASTER(1.25f),
    FAST(1.5f),
    FASTEST(2f)
}
