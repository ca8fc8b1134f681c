package tech.galvatix.player.downloader.pub.model

/** The class contains the size for current video quality */
class QualitySize(val qualityType: Int, val byteSize: Long)
