package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * SkipOffset Element.
 *
 * Describes to the video player when display skip button.
 *
 * @property time Delay before the skip button appears
 * @property percentage Delay before the skip button appears
 */
class SkipOffset(
    val time: Long?,
    val percentage: Int?
)
