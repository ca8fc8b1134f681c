/*
 * Carries the inputs for one video download job, filled in through the nested Builder and copied
 * into read-only fields on build. The content must be set before build, because the constructor
 * reads that lateinit field and would throw. The listener, addDownload callback and queue info
 * stay lateinit on the built object, so reading one that was never set throws
 * UninitializedPropertyAccessException.
 */
package tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper

import com.google.android.exoplayer2.offline.DownloadRequest
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.internal.feature.downloading.model.QueueInfo
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent

internal class DownloadParams

private constructor(
    builder: Builder,
) {

    val videoDownloadableContent: DownloadableDrmContent = builder.videoDownloadableContent

    val licenseInfo: LicenseInfo? = builder.licenseInfo

    val qualityType: Int? = builder.qualityType

    val thumbUrl: String? = builder.thumbUrl

    val data: ByteArray? = builder.data

    lateinit var listener: UmaDownloadListener

    // Receives a prepared download request together with its size. Since this is a var, it can
    // also be assigned after build.
    lateinit var addDownload: (downloadRequest: DownloadRequest, downloadSize: Int) -> Unit

    lateinit var queueInfo: QueueInfo

    // Null builder values are skipped instead of being assigned, which leaves the matching
    // property uninitialized until it is set directly.
    init {
        builder.listener?.let { listener = it }
        builder.addDownload?.let { addDownload = it }
        builder.queueInfo?.let { queueInfo = it }
    }

    class Builder {
        lateinit var videoDownloadableContent: DownloadableDrmContent

        var listener: UmaDownloadListener? = null

        var licenseInfo: LicenseInfo? = null

        var qualityType: Int? = null

        var thumbUrl: String? = null

        var data: ByteArray? = null

        var addDownload: ((downloadRequest: DownloadRequest, downloadSize: Int) -> Unit)? = null

        var queueInfo: QueueInfo? = null

        fun setVideoDownloadableContent(content: DownloadableDrmContent) = apply { this.videoDownloadableContent = content }

        fun setListener(listener: UmaDownloadListener) = apply { this.listener = listener }

        fun setLicenseInfo(licenseInfo: LicenseInfo?) = apply { this.licenseInfo = licenseInfo }

        fun setQualityType(qualityType: Int?) = apply { this.qualityType = qualityType }

        fun setThumbUrl(thumbUrl: String?) = apply { this.thumbUrl = thumbUrl }

        fun setData(data: ByteArray?) = apply { this.data = data }

        fun setAddDownload(addDownload: (downloadRequest: DownloadRequest, downloadSize: Int) -> Unit) = apply { this.addDownload = addDownload }

        fun setQueueInfo(queueInfo: QueueInfo) = apply { this.queueInfo = queueInfo }

        /**
         * Throws if setVideoDownloadableContent was never called.
         */
        fun build(): DownloadParams = DownloadParams(this)
    }
}
