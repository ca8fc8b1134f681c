package tech.galvatix.player.internal.feature.downloading.video

import android.content.Context
import android.media.MediaDrm
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import java.net.Inet6Address
import java.net.InetAddress
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.internal.feature.downloading.video.service.VideoDownloadService
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.pub.provider.model.UmaInputContent

/* Send start download via intent with [downloadRequest] to [VideoDownloadService]. */
fun Context.addDownload(
    downloadRequest: DownloadRequest,
    stopReason: Int? = null
) {
    // A null stop reason becomes STOP_REASON_NONE, so the download may start at once. The false
    // argument asks for a non-foreground service start.
    DownloadService.sendAddDownload(
        this,
        VideoDownloadService::class.java,
        downloadRequest,
        stopReason ?: Download.STOP_REASON_NONE,
        false
    )
}

/* Send delete download via intent with [id] to [VideoDownloadService]. */
fun Context.deleteDownload(id: String) {
    DownloadService.sendRemoveDownload(
        this,
        VideoDownloadService::class.java,
        id,
        false
    )
}

/* Send pause/continue/cancel download via intent with [id] and [stopReason] to [VideoDownloadService]. */
fun Context.stopDownload(id: String, stopReason: Int) {
    DownloadService.sendSetStopReason(
        this,
        VideoDownloadService::class.java,
        id,
        stopReason,
        false
    )
}

/* Send delete all download intent to [VideoDownloadService]. */
fun Context.deleteDownloads() {
    DownloadService.sendRemoveAllDownloads(
        this,
        VideoDownloadService::class.java,
        false
    )
}

/* Get [DownloadInfo] with state=STATE_FAILED and the failure reason for a DRM or UMA error. */
fun DownloadableContent.getDownloadInfoForOnlyDrmAndUmaError() =
    DownloadInfo(
        uri = Uri.EMPTY,
        id = this.id,
        title = "",
        type = 2,
        startTime = System.currentTimeMillis(),
        queueIndex = 0,
        byteDownloaded = 0,
        qualityType = Int.MAX_VALUE,
        lastUpdateTime = System.currentTimeMillis(),
        state = Download.STATE_FAILED,
        percent = 0f,
        stopReason = 0,
        failureReason = 10
    )

/**
 * This is a shortcut for quickly preparing [UmaInputContent] objects;
 * but you need to initialize fields specifically
 */
fun UmaInputContent.getDownloadInfo(
    @Download.State state: Int
) = DownloadInfo(
    uri = Uri.EMPTY,
    id = id,
    title = "",
    type = 2,
    startTime = System.currentTimeMillis(),
    queueIndex = 0,
    byteDownloaded = 0,
    qualityType = Int.MAX_VALUE,
    lastUpdateTime = System.currentTimeMillis(),
    state = state,
    percent = 0f,
    stopReason = 0,
    failureReason = 3
)

/* Get [DownloadInfo] for [DownloadableDrmContent] with [state] and [failureReason]. */
fun DownloadableDrmContent.getDownloadInfo(
    state: Int,
    failureReason: Int
) = DownloadInfo(
    uri = this.uri,
    id = this.id,
    title = this.title ?: "",
    type = 2,
    startTime = System.currentTimeMillis(),
    queueIndex = 0,
    byteDownloaded = 0,
    qualityType = Int.MAX_VALUE,
    lastUpdateTime = System.currentTimeMillis(),
    state = state,
    percent = 0F,
    stopReason = 0,
    failureReason = failureReason
)

/* Check whether the DRM scheme of the content is supported by the device. */
fun DownloadableDrmContent.isContentSupported(): Boolean {
    // Matching is case-sensitive. Any other scheme gives null and the result is false without
    // asking MediaDrm.
    val uuid: UUID? = when (encryptType) {
        "widevine" -> C.WIDEVINE_UUID
        "playready" -> C.PLAYREADY_UUID
        else -> null
    }
    return uuid?.let(MediaDrm::isCryptoSchemeSupported) ?: false
}

/** Returns true if ping is successful. */
private fun String.pingBy(getByName: (String) -> InetAddress): Boolean
{
    // The result is always unequal to the string, so success means the lookup returned without
    // throwing.
    return try {
        !getByName(this).equals("")
    } catch (e: Exception) {
        // Any lookup failure, such as an unresolvable host, counts as no connection.
        false
    }
}

/** Returns information about the availability of Internet. */
internal fun isInternetAvailable(uri: Uri): Boolean = runBlocking {
    // This blocks the calling thread until both lookups finish. IPv6 is tried only when the IPv4
    // lookup fails.
    withContext(Dispatchers.IO) {
        val host = uri.host ?: ""
        host.pingBy(InetAddress::getByName) || host.pingBy(Inet6Address::getByName)
    }
}

/** Get [Download.state] with [Download.stopReason] (Download.STATE_STOPPED). */
@Download.State
internal fun Download.getState(): Int = when {
    // A download stopped with stop reason 1 is reported as queued rather than stopped.
    state == Download.STATE_STOPPED && stopReason == 1 -> Download.STATE_QUEUED
    else -> state
}

/**
 * Returns [DownloadInfo.stopReason] for given [actualStopReason], [actualFailureReason] and [connectType].
 *
 * > If [connectType] is 0 and there is neither a stop reason nor a failure reason, the stop reason is 4.
 */
internal fun getStopReason(
    actualStopReason: Int,
    actualFailureReason: Int,
    connectType: Int?,
): Int {
    // With connect type 0 and no stop or failure reason, 4 is reported. Otherwise the stored stop
    // reason passes through unchanged.
    return if(connectType != null && connectType == 0 && actualStopReason == 0 && actualFailureReason == 0) {
        4
    } else {
        actualStopReason
    }
}

/* Check is this uri equal to [uri] or has the same scheme, host and path. */
fun Uri.isEquals(uri: Uri) = this == uri ||
        (this.scheme == uri.scheme
                && this.host == uri.host
                && this.path == uri.path)
