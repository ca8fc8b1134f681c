package tech.galvatix.player.downloader.pub

import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.downloader.pub.model.QualitySize

/**
 * Told of the downloads' progress and of the sizes a content would take in each quality. Both
 * callbacks do nothing unless overridden.
 */
interface UmaDownloadListener {

    fun onDownloadChange(downloadInfo: DownloadInfo) = Unit

    /** [qualitySizes] is null when the size could not be found. */
    fun onDownloadSizeFetched(downloadableContent: DownloadableContent, qualitySizes: List<QualitySize>?) = Unit
}
