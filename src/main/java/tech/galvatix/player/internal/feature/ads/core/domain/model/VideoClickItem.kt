package tech.galvatix.player.internal.feature.ads.core.domain.model

/**
 * Clickable item element.
 *
 * @property id Identifier for this Click element.
 * @property url URI of the item.
 */
class VideoClickItem(
    val id: String?,
    val url: String
)
