package tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper

import tech.galvatix.player.pub.provider.model.DownloadableDrmContent

/**
 * Interface for listening events of StartDownloadHelper.
 */
interface StartDownloadListener {

    /**
     * namely if a live stream on of the downloadable video is encountered.
     * @param downloadableContent   a video data to help decide what caused an error
     */
    fun onIncorrectDownloadType(downloadableContent: DownloadableDrmContent)

    /**
     * Should be called when license request ended with an error.
     */
    fun onLicenseLoadError(downloadableDrmContent: DownloadableDrmContent)

    /**
     * Should be called when some specific error occurred during the download process.
     * Like [onIncorrectDownloadType]
     * @param downloadableContent   a helping argument that may be useful for further error processing
     */
    fun onUnexpectedError(downloadableContent: DownloadableDrmContent)
}
