/*
 * Converts ExoPlayer Download records into DownloadInfo objects and rewrites the DownloadData JSON
 * kept in a request's data bytes. getDownloadInfo parses that JSON with Gson and derives a failure
 * code from the download state, free cache space and whether the download folder exists. It then
 * passes that code and the connection type to getStopReason, and maps the state through getState.
 * getUpdatedDownload parses the stored JSON, swaps its data field and hands the copy to
 * getDownloadWithNewDownloadData, which rebuilds the request and the Download while keeping every
 * other field.
 */
package tech.galvatix.player.internal.feature.downloading.video

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.gson.Gson
import java.io.File
import java.nio.charset.Charset
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.internal.feature.downloading.domain.CacheDirSpaceHelper
import tech.galvatix.player.internal.feature.downloading.video.model.DownloadData

/** Puts information about video content in downloading from [Download] into [DownloadInfo]. */
internal class VideoDownloadMapper(
    private val gson: Gson,
    private val downloadFolder: File,
    private val cacheDirSpaceHelper: CacheDirSpaceHelper,
) {

    /* Get failure reason for [Download]. */
    private fun Download.getFailureReason(): Int {
        // Branches are tried in order, so a download that has not failed yields 0 before any disk
        // check runs. A failed download with unknown reason and too little space gets 5 even when
        // the folder is also missing.
        return when {
            state != Download.STATE_FAILED -> 0
            failureReason == Download.FAILURE_REASON_UNKNOWN && !cacheDirSpaceHelper.isEnoughSpace() -> 5
            failureReason == Download.FAILURE_REASON_UNKNOWN && !downloadFolder.exists() -> 9 // folder has been deleted
            // An unknown-reason failure that passes both the space and folder checks falls back to
            // 1.
            failureReason == Download.FAILURE_REASON_UNKNOWN -> 1
            state == Download.STATE_QUEUED && !isInternetAvailable(request.uri) -> 4 // no internet
            else -> 0
        }
    }

    /* Get [DownloadInfo] for [download] without connection type and saved progress. */
    internal fun getDownloadInfo(download: Download): DownloadInfo = getDownloadInfo(download, null, null)

    /* Get [Download] with same data but new [DownloadData]. */
    internal fun getDownloadWithNewDownloadData(download: Download, data: DownloadData): Download {
        // A new request is built rather than edited, copying id, uri, mime type, key set id,
        // stream keys and cache key so that only the data bytes differ.
        val request = DownloadRequest.Builder(download.request.id, download.request.uri).apply {
            setMimeType(download.request.mimeType)
            setKeySetId(download.request.keySetId)
            setStreamKeys(download.request.streamKeys)
            setCustomCacheKey(download.request.customCacheKey)
            setData(gson.toJson(data).toByteArray())
        }.build()
        // Progress is carried over through a fresh DownloadProgress holding just the percentage
        // and byte count.
        return Download(
            request,
            download.state,
            download.startTimeMs,
            download.updateTimeMs,
            download.contentLength,
            download.stopReason,
            download.failureReason,
            DownloadProgress().apply {
                percentDownloaded = download.percentDownloaded
                bytesDownloaded = download.bytesDownloaded
            }
        )
    }

    /* Get [Download] from existing [download] with updated license file into [data]. */
    internal fun getUpdatedDownload(download: Download, data: ByteArray?): Download {
        // The request data must hold DownloadData JSON, and whatever Gson throws on a bad parse
        // propagates to the caller.
        val previousData = download.request.data.toString(Charset.defaultCharset())
        val downloadData = gson.fromJson(previousData, DownloadData::class.java)
        // copy keeps every other DownloadData field, and passing null stores null as the data.
        val newDownloadData = downloadData.copy(data = data)
        return getDownloadWithNewDownloadData(download, newDownloadData)
    }

    // Content data is stored as JSON in the request data
    internal fun getDownloadInfo(
        download: Download,
        connectType: Int? = null,
        savedPercent: Float? = null,
        savedBytesDownloaded: Long? = null,
    ): DownloadInfo {
        // Saved percent and byte values override the live ones when supplied, and a missing
        // qualityType becomes Int.MAX_VALUE.
        val downloadData = gson.fromJson(download.request.data.toString(Charset.defaultCharset()), DownloadData::class.java)
        val failureReason = download.getFailureReason()
        // For example, connectType 0 with stop and failure reasons both 0 gives 4, while any
        // nonzero reason keeps the download's own stopReason.
        val stopReason = getStopReason(download.stopReason, failureReason, connectType)
        // A download in STATE_STOPPED with stopReason 1 is reported as STATE_QUEUED.
        val state = download.getState()
        return DownloadInfo(
            download.request.uri,
            download.request.id,
            downloadData.name ?: "",
            2,
            download.startTimeMs,
            downloadData.queueIndex,
            downloadData.queueId ?: "",
            downloadData.licenseFoulDate,
            downloadData.data,
            savedBytesDownloaded ?: download.bytesDownloaded,
            downloadData.qualityType ?: Int.MAX_VALUE,
            download.updateTimeMs,
            state,
            savedPercent ?: download.percentDownloaded,
            stopReason,
            failureReason
        )
    }
}
