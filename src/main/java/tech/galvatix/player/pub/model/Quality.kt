package tech.galvatix.player.pub.model

/**
 * A video quality of the content: its [QualityType] and bitrate.
 */
interface Quality {
    @QualityType
    val type: Int
    val bitrate: Int
}
