package tech.galvatix.player.downloader.pub.model

import tech.galvatix.player.pub.model.Quality

/**
 * A quality that a content can be downloaded in, with the size it takes.
 */
class DownloadableQualityInfo(val quality: Quality, val sizeBytes: Long)
