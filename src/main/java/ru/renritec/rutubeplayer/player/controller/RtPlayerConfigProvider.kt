package ru.renritec.rutubeplayer.player.controller

/** The app's settings for the player controller, asked for when they are needed. */
interface RtPlayerConfigProvider {
    fun provideControllerConfig(): RtPlayerControllerConfig?
}

/**
 * Settings of the player controller: one quality instead of the adaptive set, the skip steps in
 * seconds (backward ones negative) and the pmid put into ad URLs.
 */
data class RtPlayerControllerConfig(
    val useSingleQuality: Boolean = false,
    val forwardSkipSeconds: Int = 15,
    val backwardSkipSeconds: Int = -15,
    val pmid: String? = null
)
