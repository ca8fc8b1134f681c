package tech.galvatix.player.pub.model

/**
 * A video quality of the content: its [QualityType] and bitrate.
 */
interface Quality {
    val type: @QualityType Int
    val bitrate: Int
}
