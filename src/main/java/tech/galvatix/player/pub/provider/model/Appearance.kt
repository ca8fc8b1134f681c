package tech.galvatix.player.pub.provider.model

/**
 * How the player looks for a content: the skin color of its controls and the image shown before
 * playback. Null values keep the player's defaults.
 */
interface Appearance {
    val skinColor: Int?
    val thumbnailImageUrl: String?
}
