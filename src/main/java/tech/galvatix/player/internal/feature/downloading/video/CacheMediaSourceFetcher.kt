/*
 * Rebuilds a playable MediaSource for content already tracked as a download, reading it from the
 * cache instead of the network. getMediaSource looks up the DownloadRequest for the URI and
 * decodes the JSON stored in its data into DownloadData. It then asks the caller-supplied function
 * for a DrmSessionManager and hands all three to DownloadHelper.
 */
package tech.galvatix.player.internal.feature.downloading.video

import android.net.Uri
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.gson.Gson
import tech.galvatix.player.internal.feature.downloading.video.model.DownloadData
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import java.nio.charset.Charset

internal class CacheMediaSourceFetcher(
    private val gson: Gson,
    val videoDownloadTracker: VideoDownloadTracker,
    val cacheDataSourceFactory: DataSource.Factory
) {
    fun getMediaSource(
        uri: Uri,
        getDrmSessionManagerFun: (DownloadableDrmContent?, String?) -> DrmSessionManager,
    ): MediaSource? {
        val downloadRequest = videoDownloadTracker.getDownloadRequest(uri)
        // getMediaSource returns null when no request exists for the URI or its data decodes to
        // nothing; malformed JSON makes Gson throw instead.
        val data = downloadRequest?.data?.let { getDownloadData(it) }

        return when {
            downloadRequest == null || data == null -> null
            else -> {
                val id = downloadRequest.id
                val licenseUrl = data.license
                // The function receives null content for downloads with no license, together with
                // the raw license URL.
                val drmSessionManager = getDrmSessionManagerFun(
                    data.toDownloadableContent(id, uri),
                    licenseUrl
                )

                DownloadHelper.createMediaSource(
                    downloadRequest,
                    cacheDataSourceFactory,
                    drmSessionManager
                )
            }
        }
    }

    fun getDownloadData(byteArray: ByteArray): DownloadData? {
        return gson.fromJson(
            String(byteArray, Charset.defaultCharset()),
            DownloadData::class.java
        )
    }

    /**
     * Builds the DRM descriptor only when license is set; a missing encryptType becomes an empty
     * string.
     */
    fun DownloadData.toDownloadableContent(id: String, uri: Uri): DownloadableDrmContent? {
        return if (license == null) null
        else object : DownloadableDrmContent {
            override var title: String? = name
            override val drmLicenseUrl: String? = licenseUrl
            override val encryptType: String = this@toDownloadableContent.encryptType.orEmpty()
            override val requestHeaders: Map<String, String>? = this@toDownloadableContent.requestHeaders
            override val id: String = id
            override val uri: Uri = uri
        }
    }
}
